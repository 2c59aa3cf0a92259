/*
 * Holds one row of the channel selection list: a name text, a hint text and an on/off switch.
 */
package app.driver.ui

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.binders.TextStyleBinder
import app.driver.channels.LayoutContainer
import holders.BaseViewHolder
import app.views.ClickHandler
import express.libya.driver.R

class SelectChannelItemHolder(itemView: View):
    BaseViewHolder(itemView),
    LayoutContainer {
        val nameText = TextStyleBinder(itemView, R.id.select_channels_item_name)
        val hintText = TextStyleBinder(itemView, R.id.select_channels_item_hint)
        /**
         * The view is cast to SwitchCompat, so construction throws if the layout puts another view
         * type under this id. Clicks on the switch go to a ClickHandler built around its binder.
         */
        val toggle = SwitchBinder(itemView, R.id.select_channels_item_toggle).also { swtch ->
            val clickHandler = ClickHandler(swtch, 2)
            (swtch.view as SwitchCompat).setOnClickListener(clickHandler)
        }
    }
