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
     * The selector is fixed at construction, and each branch casts p1 and p2 to its own types.
     * Passing arguments meant for another branch throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val type = p1 as RowType
                val viewFactory = p2 as (Int) -> View
                // The layout is picked by ordinal, so reordering the enum constants swaps the
                // header and item layouts. Any constant past the second throws
                // NoWhenBranchMatchedException.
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
            3 -> {
                val previousState = p1 as v2.l
                val currentState = p2 as v2.l
                val node = receiver as m1.z_2
                // Nothing happens unless the node's x0 flag is set and a() differs between the
                // previous and current state. Repeated states with the same value are ignored.
                if (node.x0) {
                    val isFocused = (currentState as v2.m).a()
                    if (isFocused != (previousState as v2.m).a()) {
                        val onFocusChange = node.B0
                        onFocusChange?.invoke(isFocused)
                        if (isFocused) {
                            fb0.g0_2.x(node.j0(), null, null, androidx.lifecycle.b_2(node, null, 8), 3)
                            // ref is filled, if at all, by the block handed to q. If it stays
                            // empty, nothing is pinned and D0 ends up null.
                            val ref = kotlin.jvm.internal.h0_2(0)
                            p3.j_2.q(node, c8.b_2(8, ref, node))
                            val pinned = ref.a as t1.v_2?
                            pinned?.a()
                            node.D0 = pinned
                            val container = node.E0
                            if (container != null && container.E0().x0) {
                                node.z0()?.v0(node.E0)
                            }
                        } else {
                            // b() is called on the value stored when focus was gained, so each a()
                            // call is paired with a b() call. Clearing D0 keeps a second loss from
                            // releasing it twice.
                            val pinned = node.D0
                            pinned?.b()
                            node.D0 = null
                            node.z0()?.v0(null)
                        }
                        p3.j_2.m(node)
                        val source = node.A0
                        if (source != null) {
                            if (isFocused) {
                                // Any outstanding C0 is ended with e_2 before a new d_2 is sent.
                                // This leaves at most one outstanding on the source. On loss it is
                                // ended without a replacement.
                                val previous = node.C0
                                if (previous != null) {
                                    node.y0(source, o1.e_2(previous))
                                    node.C0 = null
                                }
                                val focus = o1.d_2()
                                node.y0(source, focus)
                                node.C0 = focus
                            } else {
                                val previous = node.C0
                                if (previous != null) {
                                    node.y0(source, o1.e_2(previous))
                                    node.C0 = null
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val op1 = p1 as qa0.z_2
                val op2 = p2 as qa0.z_2
                val checker = ra0.j_2.b
                // True only when b holds one way and not the reverse. Two operands for which b
                // holds both ways give false.
                return checker.b(op1, op2) && !checker.b(op2, op1)
            }
            5 -> {
                val item1 = p1 as qa0.z_2
                val item2 = p2 as qa0.z_2
                return (receiver as ra0.l).a(item1, item2)
            }
            6 -> {
                val descriptor = p1 as rb0.g_2
                val fieldIndex = (p2 as Number).toInt()
                val marker = receiver as vb0.j_2
                // The same result is stored in marker.b and returned, so callers reading either
                // see the same value.
                val unmarkedNull = !descriptor.q(fieldIndex) && descriptor.p(fieldIndex).k()
                marker.b = unmarkedNull
                return unmarkedNull
            }
            7 -> {
                val item1 = p1 as ListItemStyle
                val viewFactory = p2 as (Int) -> View
                // Branches 7 and 8 are identical; both delegate to the receiver's
                // createViewHolder.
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
                // This covers selector 11 and any other value not matched above.
                val type = p1 as TransactionsViewType
                val viewFactory = p2 as (Int) -> View
                return when (type.ordinal) {
                    0 -> {
                        // The header layout's root view must be a TextView, or this cast throws.
                        TransactionHeaderHolder(viewFactory(
                                R.layout.transactions_transaction_header_item) as TextView)
                    }
                    1 -> {
                        TransactionHolder(viewFactory(
                                R.layout.transactions_transaction_item))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
