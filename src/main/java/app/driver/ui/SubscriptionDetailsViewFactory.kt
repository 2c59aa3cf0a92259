/*
 * Builds one binder or list for the subscription details screen, chosen by the index fixed at
 * construction. Index 0 is the text shown when there are no elements. Indices 1 to 4 and 5 onward
 * mirror each other for the first and second sections, each with a container, a title, a level and
 * a field list.
 */
package app.driver.ui

import com.lanviren.taxi.driver.view.DriverSubscriptionDetailsActivity

import express.libya.driver.R

import app.binders.ContainerViewBinder
import app.binders.TextViewBinder
import decoration.ItemDivider
import app.adapter2.LayoutViewHolderFactory
import app.ui.recycler.SimpleListView

/**
 * Creates the views of the subscription details screen; [index] selects which one.
 */
class SubscriptionDetailsViewFactory(val activity: DriverSubscriptionDetailsActivity, val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Index 8 and any other value outside 0 to 7, negative ones included, yield the second
        // section's field list.
        when (index) {
            0 -> {
                return TextViewBinder(activity, R.id.subscription_details_no_elements_text)
            }
            1 -> {
                return ContainerViewBinder(activity, R.id.subscription_details_first_container)
            }
            2 -> {
                return TextViewBinder(activity, R.id.subscription_details_first_title)
            }
            3 -> {
                return TextViewBinder(activity, R.id.subscription_details_first_level)
            }
            4 -> {
                val a = FirstFieldsViewHolderCreator
                // Both field lists inflate the same row layout and differ only in the view holder
                // creator object and the target list id.
                val adapter = LayoutViewHolderFactory(R.layout.driver_subscription_details_field, 1, a)
                // No edge-line argument is passed, so ItemDivider's default applies, unlike the
                // TOP edge lines used on the recent order screen.
                val decoration = ItemDivider(activity, null)
                return SimpleListView(activity, R.id.subscription_details_first_fields, adapter, itemDivider = decoration)
            }
            5 -> {
                return ContainerViewBinder(activity, R.id.subscription_details_second_container)
            }
            6 -> {
                return TextViewBinder(activity, R.id.subscription_details_second_title)
            }
            7 -> {
                return TextViewBinder(activity, R.id.subscription_details_second_level)
            }
            else -> {
                val a = SecondFieldsViewHolderCreator
                val adapter = LayoutViewHolderFactory(R.layout.driver_subscription_details_field, 1, a)
                val decoration = ItemDivider(activity, null)
                return SimpleListView(activity, R.id.subscription_details_second_fields, adapter, itemDivider = decoration)
            }
        }
    }
}
