/*
 * Maps an index to one of the transactions screen's view objects: the title, a horizontal filter
 * list, a vertical transaction list with dividers and headers, and a subscription hint. By default
 * it returns the raw filter RecyclerView. Each call builds new adapters, managers and decorations.
 */
package app.presentation.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.android.presentation.view.TransactionsActivity
import express.libya.driver.R
import app.adapter2.LayoutViewHolderFactory
import decoration.ItemDivider
import app.adapter.TypedViewHolderFactory
import app.driver.ui.SubscriptionHintHolder
import app.ui.recycler.HeaderListView
import app.ui.recycler.SimpleListView
import app.ui.recycler.SpacingDecoration
import app.binders.TextViewBinder
import callbacks.SpacingProvider
import transactions.TransactionsViewType

class TransactionsViewFactory(
    val activity: TransactionsActivity,
    val index: Int
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (index) {
            0 -> TextViewBinder(
                activity,
                R.id.transactions_title
            )
            1 -> {
                // Index 1 wraps the activity's transactionsFilterList property, while the default
                // branch looks up R.id.transactions_filter_list by id.
                val view: RecyclerView = activity.transactionsFilterList
                // Every filter item inflates transactions_filter_item, and holder creation is
                // handed to IndexedViewHolderCreator with the activity.
                val adapter = LayoutViewHolderFactory(
                    R.layout.transactions_filter_item,
                    0,
                    IndexedViewHolderCreator(activity, 1)
                )
                // A horizontal layout that is not reversed, so the filters run from start to end.
                val manager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                // Spacing between filter items comes from the size_XS and size_L dimension
                // resources.
                val decoration = SpacingDecoration(
                    activity.resources,
                    R.dimen.size_XS,
                    R.dimen.size_L
                )
                // autoScroll is switched off inside apply, before the list view is returned to the
                // caller.
                SimpleListView(view, adapter, manager, false, decoration).apply { autoScroll = false }
            }
            2 -> {
                // The activity's createTransactionViewHolder builds a holder for each
                // TransactionsViewType entry.
                val adapter = TypedViewHolderFactory(
                    TransactionsViewType.entries.toTypedArray(),
                    activity::createTransactionViewHolder
                )
                val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                // Dividers between rows use the size_L dimension, with spacing rules supplied by a
                // SpacingProvider.
                val decoration = ItemDivider(activity, R.dimen.size_L, SpacingProvider(13))
                HeaderListView(activity, R.id.transactions_list, adapter, manager, decoration)
            }
            3 -> SubscriptionHintHolder(activity)
            else -> activity.findViewById<RecyclerView>(R.id.transactions_filter_list)
        }
}
