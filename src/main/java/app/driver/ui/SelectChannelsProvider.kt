/*
 * Supplies the select-channels screen's widgets by kind from the activity, building a new object
 * on each invoke. The list inflates select_channels_item rows through
 * SelectChannelItemHolderFactory.creator.
 */
package app.driver.ui

import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity
import decoration.ItemDivider
import express.libya.driver.R
import app.adapter2.LayoutViewHolderFactory
import app.ui.recycler.SimpleListView
import app.binders.AddressState
import app.binders.ButtonBinder

class SelectChannelsProvider(
        val activity: DriverSelectChannelsActivity,
        val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Kind 0 is the title, 1 the description, 2 the channel list with dividers, and any other
        // kind the save button.
        return when (kind) {
            0 -> AddressState(activity, R.id.select_channels_page_title)
            1 -> AddressState(activity, R.id.select_channels_description)
            2 -> SimpleListView(
                activity,
                R.id.select_channels_list,
                LayoutViewHolderFactory(R.layout.select_channels_item, 0, SelectChannelItemHolderFactory.creator),
                itemDivider = ItemDivider(activity, null),
            )
            else -> ButtonBinder(activity, R.id.select_channels_save_button)
        }
    }
}
