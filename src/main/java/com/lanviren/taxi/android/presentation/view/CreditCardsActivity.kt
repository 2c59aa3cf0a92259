/*
 * Shows the saved cards page on a toolbar activity, with its views created lazily from
 * CreditCardsSupplier using arguments 0 to 2. After the layout is set, a TaskRunner is posted to
 * the empty-list placeholder, but only when the layout contains that view.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import payment.form.PaymentFormScreen
import express.libya.driver.R
import app.dispatch10.TaskRunner
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.CreditCardsSupplier

class CreditCardsActivity : BaseToolbarActivity(), PaymentFormScreen {

    private val createSupplier by lazy(LazyThreadSafetyMode.NONE, CreditCardsSupplier(this, 0))

    /**
     * The page's views as its presenter's projections read them (ProjectionFunction 25 and 26;
     * 24 reads the toolbar's titleView).
     */
    @JvmField
    val cardList: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, CreditCardsSupplier(this, 1))

    @JvmField
    val addCardView: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, CreditCardsSupplier(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.cards)

        // post queues the TaskRunner to run later on the UI thread rather than during onCreate;
        // the ?.let skips it entirely when no view has this id.
        findViewById<View>(R.id.cards_empty_placeholder)?.let { view ->
            view.post(TaskRunner(12, this, view))
        }
    }
}
