/*
 * Recycler view holder for one payment row that implements PaymentItemView and exposes its name
 * and value text views as binders.
 */
package app.driver.ui

import android.view.View
import express.libya.driver.R
import holders.BaseViewHolder
import payment.PaymentItemView
import app.binders.TextBinder

class PaymentItemHolder(itemView: View) : BaseViewHolder(itemView), PaymentItemView {

    val name = TextBinder(itemView, R.id.driver_payment_item_name)
    val value = TextBinder(itemView, R.id.driver_payment_item_value)

}
