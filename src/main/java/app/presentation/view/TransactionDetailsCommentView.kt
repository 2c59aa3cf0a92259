/*
 * Binds the comment title text of the transaction details screen and keeps the separate comment
 * divider shown or hidden together with it.
 */
package app.presentation.view

import android.view.View
import com.lanviren.taxi.android.presentation.view.TransactionDetailsActivity
import express.libya.driver.R
import app.binders.AddressState

class TransactionDetailsCommentView(val activity: TransactionDetailsActivity)
    : AddressState(activity, R.id.transaction_details_comment_title, 0) {

    override fun setVisible(isVisible: Boolean) {
        // The base class handles the title itself; the divider is then made VISIBLE or GONE to
        // match.
        super.setVisible(isVisible)
        activity.findViewById<View>(R.id.transaction_details_comment_divider).visibility =
            if (isVisible) View.VISIBLE
            else View.GONE
    }
}
