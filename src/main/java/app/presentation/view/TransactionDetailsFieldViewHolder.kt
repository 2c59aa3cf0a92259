/*
 * Holds the name and value text binders of one field row in the transaction details list; the
 * implemented interfaces add no members here.
 */
package app.presentation.view

import android.view.View
import express.libya.driver.R
import controllers.ItemListener
import y6.v0_2 as BaseViewHolder
import app.binders.AddressState

class TransactionDetailsFieldViewHolder(itemView: View)
  : BaseViewHolder(itemView), ItemListener, app.fields.TransactionFieldViewHolder, qk.g_2, app.binding.BoundView {
  val nameView = AddressState(itemView, R.id.transaction_details_field_name, 0)
  val valueView = AddressState(itemView, R.id.transaction_details_field_value, 0)
}
