/*
 * Creates a new WalletTopUpConfirmationViewHolder around each row view it gets.
 */
package app.presentation.view

import android.view.View

object WalletTopUpConfirmationViewHolderCreator : (View) -> WalletTopUpConfirmationViewHolder {
    override fun invoke(view: View) = WalletTopUpConfirmationViewHolder(view)
}
