/*
 * Holds the name and value text binders of one row of the card top-up confirmation list.
 */
package app.presentation.view

import android.view.View
import express.libya.driver.R
import binding.ItemHolder
import holders.BaseViewHolder
import app.binders.AddressState

// Top up Card info view holder
class WalletTopUpConfirmationViewHolder(itemView: View) :
    BaseViewHolder(itemView), ItemHolder {
    val nameView = AddressState(itemView, R.id.wallet_top_up_by_card_confirmation_item_name, 0)
    val valueView = AddressState(itemView, R.id.wallet_top_up_by_card_confirmation_item_value, 0)
}
