/*
 * Creates RecyclerView view holders, choosing the branch by a fixed type code. invoke takes an
 * item type enum and a function that turns a layout id into a View, and returns the matching
 * holder. The constructor passes arity, receiver, owner, name, signature and flags straight to the
 * superclass. Only type is read here, and receiver too in cases 7 and 8. Within each case the
 * enum's ordinal, not its identity, picks the layout, so reordering an enum's entries changes
 * which holder is built.
 */
package app.driver.ui

import android.view.View
import android.widget.TextView

import com.lanviren.taxi.driver.presenter.recentorder.DriverRecentOrderView

import express.libya.driver.R

import app.api.DocumentItemType
import app.driver.history.RowType
import offers.OfferViewType
import transactions.TransactionsViewType
import app.items.ListItemStyle
import app.listing.ListViewHolderProvider
import app.presentation.view.DocumentTextItemHolder
import app.presentation.view.DocumentImageViewHolder
import app.presentation.view.RegionPickerItemHolder
import app.presentation.view.RegionPickerSectionHolder
import app.presentation.view.TransactionHolder
import app.presentation.view.TransactionHeaderHolder

/**
 * Several bound function references in one class; [type] selects which target is invoked.
 */
class ViewHolderCreator(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val type: Int
) : kotlin.jvm.internal.o_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {
    /**
     * p1 must be the enum of the selected case, or the cast throws ClassCastException. An ordinal
     * beyond the handled ones throws NoWhenBranchMatchedException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Codes 3 to 6, any code above 10 and negative codes all fall to the else branch and are
        // treated as transaction types.
        when (type) {
            0 -> {
                val type = p1 as RowType
                val viewFactory = p2 as (Int) -> View
                // For example, ordinal 0 inflates the recent jobs header and wraps it in
                // RecentJobsHeaderHolder, while ordinal 1 inflates a job row for
                // RecentJobItemHolder.
                return when (type.ordinal) {
                    0 -> {
                        val view = viewFactory(R.layout.driver_recent_jobs_header)
                        RecentJobsHeaderHolder(view)
                    }
                    1 -> {
                        val view = viewFactory(R.layout.driver_recent_jobs_item)
                        RecentJobItemHolder(view)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val type = p1 as DriverRecentOrderView.FieldItemView.FieldStyle
                val viewFactory = p2 as (Int) -> View
                // Both styles produce a DataFieldViewHolder; only the inflated layout differs,
                // single-line for ordinal 0 and multiline for ordinal 1.
                return when (type.ordinal) {
                    0 -> {
                        val view = viewFactory(R.layout.data_field_item)
                        DataFieldViewHolder(view)
                    }
                    1 -> {
                        val view = viewFactory(R.layout.data_field_multiline_item)
                        DataFieldViewHolder(view)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val type = p1 as OfferViewType
                val viewFactory = p2 as (Int) -> View
                // Ordinal 0 gives the scheduled jobs header holder and ordinal 1 a scheduled job
                // row holder.
                return when (type.ordinal) {
                    0 -> {
                        val view = viewFactory(R.layout.driver_scheduled_jobs_header)
                        ScheduledJobsHeaderHolder(view)
                    }
                    1 -> {
                        val view = viewFactory(R.layout.driver_scheduled_jobs_item)
                        ScheduledJobItemHolder(view)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Codes 7 and 8 behave the same way. Both delegate to ListViewHolderProvider with the
            // receiver cast to that type, so the receiver must be a ListViewHolderProvider.
            7 -> {
                val item1 = p1 as ListItemStyle
                val viewFactory = p2 as (Int) -> View
                return ListViewHolderProvider.createViewHolder(receiver as ListViewHolderProvider, item1, viewFactory)
            }
            8 -> {
                val item1 = p1 as ListItemStyle
                val viewFactory = p2 as (Int) -> View
                return ListViewHolderProvider.createViewHolder(receiver as ListViewHolderProvider, item1, viewFactory)
            }
            9 -> {
                val type = p1 as DocumentItemType
                val viewFactory = p2 as (Int) -> View
                // Ordinal 0 is an image document row and ordinal 1 a text document row.
                val viewHolder = when (type.ordinal) {
                    0 -> {
                        val view = viewFactory(R.layout.document_image_item)
                        DocumentImageViewHolder(view)
                    }
                    1 -> {
                        val view = viewFactory(R.layout.document_text_item)
                        DocumentTextItemHolder(view)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return viewHolder
            }
            10 -> {
                // Here p1 is only cast to Enum, so any enum is accepted and only its ordinal
                // counts: 0 builds a region item, 1 a section header.
                val type = p1 as Enum<*>
                val viewFactory = p2 as (Int) -> View
                return when (type.ordinal) {
                    0 -> {
                        val view = viewFactory(R.layout.region_picker_list_item)
                        RegionPickerItemHolder(view)
                    }
                    1 -> {
                        val view = viewFactory(R.layout.region_picker_list_header_item)
                        RegionPickerSectionHolder(view)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val type = p1 as TransactionsViewType
                val viewFactory = p2 as (Int) -> View
                return when (type.ordinal) {
                    0 -> {
                        // The header layout's root view must be a TextView, because the inflated
                        // view is cast to it before being wrapped.
                        TransactionHeaderHolder(viewFactory(
                                R.layout.transactions_transaction_header_item) as TextView)
                    }
                    1 -> {
                        // Transaction rows are wrapped as a plain View without any cast.
                        TransactionHolder(viewFactory(
                                R.layout.transactions_transaction_item))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
