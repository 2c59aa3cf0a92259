/*
 * Builds, per kind, the binders and views of the background restrictions screen from the activity.
 * Each invoke looks up or constructs its object afresh, and nothing is cached here.
 */
package app.driver.ui

import android.view.View
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity
import express.libya.driver.R
import app.adapter2.LayoutViewHolderFactory
import app.ui.recycler.SimpleListView
import app.binders.AddressState
import app.binders.ButtonBinder
import app.binders.PriceState

class RestrictionsProviderFactory(
    val activity: DriverBackgroundRestrictionsActivity,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val activity = activity
        // Kinds 0 to 5 each map to one widget; any other kind, negative included, builds the
        // restrictions list, whose rows inflate driver_background_restriction_item into
        // RestrictionViewHolder.
        return when (kind) {
            0 -> PriceState(activity, R.id.restrictions_title)
            1 -> AddressState(activity, R.id.restrictions_summary)
            2 -> ButtonBinder(activity, R.id.button_ok)
            3 -> ButtonBinder(activity, R.id.button_skip_forevermore)
            4 -> activity.findViewById<View>(R.id.toolbar)
            5 -> BackgroundRestrictionsVisibility(activity)
            else -> SimpleListView(
                activity,
                R.id.restrictions_list,
                LayoutViewHolderFactory(R.layout.driver_background_restriction_item, 0, RestrictionViewHolderFactory.FACTORY)
            )
        }
    }
}
