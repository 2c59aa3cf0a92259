/*
 * Sets the transaction_details layout after the base onCreate and keeps four lazies from
 * TransactionDetailsSupplier indices 0 to 3. They are public fields, so outside readers get the
 * lazies themselves and resolve them when they read.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.TransactionDetailsSupplier
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import controllers.MarkerListener
import express.libya.driver.R
import s70.LazyHelper
import s70.LazyThreadSafetyMode

class TransactionDetailsActivity : BaseToolbarActivity(), MarkerListener {
    /**
     * The factory index equals the field number, from 0 to 3.
     */
    @JvmField val dependency0 = LazyHelper.create(LazyThreadSafetyMode.NONE, TransactionDetailsSupplier(this, 0))
    @JvmField val dependency1 = LazyHelper.create(LazyThreadSafetyMode.NONE, TransactionDetailsSupplier(this, 1))
    @JvmField val dependency2 = LazyHelper.create(LazyThreadSafetyMode.NONE, TransactionDetailsSupplier(this, 2))
    @JvmField val dependency3 = LazyHelper.create(LazyThreadSafetyMode.NONE, TransactionDetailsSupplier(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.transaction_details)
    }
}
