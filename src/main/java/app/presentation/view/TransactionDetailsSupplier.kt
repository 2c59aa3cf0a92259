/*
 * Builds one view object for the transaction details screen, chosen by kind: 0 the page title, 1
 * the field list, 2 the comment title with its divider, and any other value the comment text.
 */
package app.presentation.view

import com.lanviren.taxi.android.presentation.view.TransactionDetailsActivity
import express.libya.driver.R
import app.adapter2.LayoutViewHolderFactory
import app.binders.AddressState
import app.ui.recycler.AndroidListView

class TransactionDetailsSupplier(val activity: TransactionDetailsActivity, val kind: Int)
    : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> AddressState(activity, R.id.page_title)
            // Field rows inflate transaction_details_item and get their holders from
            // TransactionDetailsFieldViewHolderFactory.
            1 -> AndroidListView(activity, R.id.transaction_details_fields, LayoutViewHolderFactory(
                R.layout.transaction_details_item,
                1,
                TransactionDetailsFieldViewHolderFactory
            ))
            2 -> TransactionDetailsCommentView(activity)
            else -> AddressState(activity, R.id.transaction_details_comment_value)
        }
}
