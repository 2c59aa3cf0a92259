/*
 * Supplies one of two objects for the select-item screen, chosen by the index given at
 * construction. Index 0 yields the title text binder, and any other index yields the item list,
 * built from the list item layout with the resource's default spacing decoration.
 */
package app.driver.ui

import app.adapter2.LayoutViewHolderFactory
import app.ui.recycler.AndroidListView
import app.ui.recycler.SpacingDecoration
import app.binders.AddressState
import com.lanviren.taxi.driver.view.SelectItemActivity
import express.libya.driver.R

class SelectItemViewFactory(private val activity: SelectItemActivity, private val index: Int) :
    () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> AddressState(
                activity,
                R.id.select_item_page_title
            )
            else -> AndroidListView(
                activity,
                R.id.select_item_items,
                LayoutViewHolderFactory(
                    R.layout.select_item_list_item,
                    1,
                    makeSelectItemHolderFactory()
                ),
                decoration = SpacingDecoration(activity.resources)
            )
        }
    }
}
