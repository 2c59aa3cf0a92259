/*
 * Transaction row holder that binds the icon, date and amount views found inside the item view;
 * the amount goes through TextColorStyler.
 */
package app.presentation.view

import android.view.View
import app.pix.view.TextColorStyler
import app.widget.ImageBinder
import express.libya.driver.R
import transactions.TransactionItemView
import y6.v0_2 as BaseViewHolder

class TransactionHolder(
    itemView: View
) : BaseViewHolder(itemView),
    TransactionItemView {
    val iconView = ImageBinder(itemView, R.id.transaction_icon, 0)
    /**
     * TextViewStateSetter has no import, so it resolves from this same package.
     */
    val dateView = TextViewStateSetter(itemView, R.id.transaction_date)
    val amountView =
        TextColorStyler(itemView, R.id.transaction_amount, 9)
}
