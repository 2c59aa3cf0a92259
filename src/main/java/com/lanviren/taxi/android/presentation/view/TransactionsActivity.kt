package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.presentation.view.TransactionHeaderHolder
import app.presentation.view.TransactionHolder
import holders.BaseViewHolder
import app.dispatch10.TaskRunner
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.TransactionsViewFactory
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import transactions.TransactionsContract
import s70.LazyHelper
import s70.LazyThreadSafetyMode

class TransactionsActivity : BaseToolbarActivity(), TransactionsContract {
    /**
     * Five entries, indices 0 to 4, created lazily without locking.
     */
    @JvmField val dependency0 = LazyHelper.create(LazyThreadSafetyMode.NONE, TransactionsViewFactory(this, 0))
    @JvmField val dependency1 = LazyHelper.create(LazyThreadSafetyMode.NONE, TransactionsViewFactory(this, 1))
    @JvmField val dependency2 = LazyHelper.create(LazyThreadSafetyMode.NONE, TransactionsViewFactory(this, 2))
    @JvmField val dependency3 = LazyHelper.create(LazyThreadSafetyMode.NONE, TransactionsViewFactory(this, 3))
    @JvmField val dependency4 = LazyHelper.create(LazyThreadSafetyMode.NONE, TransactionsViewFactory(this, 4))

    /** The filter strip above the list (factory index 4), looked up on first use. */
    val transactionsFilterList: RecyclerView
        get() = dependency4.value as RecyclerView

    /** Builds the holder of one row of the list: type 0 is a date header, any other a transaction. */
    fun createTransactionViewHolder(type: Enum<*>, viewFactory: (Int) -> View): BaseViewHolder =
        when (type.ordinal) {
            0 -> TransactionHeaderHolder(viewFactory(R.layout.transactions_transaction_header_item) as TextView)
            else -> TransactionHolder(viewFactory(R.layout.transactions_transaction_item))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        oc_2.c(this, R.layout.transactions)
        // The placeholder is adjusted once it has been laid out
        findViewById<View?>(R.id.transactions_empty_placeholder)?.let { view ->
            view.post(TaskRunner(12, this, view))
        }
    }
}
