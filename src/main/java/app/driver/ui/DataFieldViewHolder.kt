/*
 * Holds one data-field list row, binding its name and value views once, when the holder is built
 * from the inflated item view.
 */
package app.driver.ui

import android.view.View
import app.binders.AddressState
import holders.BaseViewHolder
import app.pix.view.TextColorStyler
import app.map.route.OrderDetailEvent
import express.libya.driver.R

class DataFieldViewHolder(itemView: View):
    BaseViewHolder(itemView), OrderDetailEvent {
    val name: AddressState = AddressState(itemView, R.id.data_field_item_name, 0)
    val value: TextColorStyler = TextColorStyler(itemView, R.id.data_field_item_value, 4)
}
