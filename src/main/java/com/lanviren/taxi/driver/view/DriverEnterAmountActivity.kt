/*
 * Shows the amount entry screen by passing its layout to oc_2.c. Three view lazies are built from
 * one factory by index.
 */
package com.lanviren.taxi.driver.view

import amount.AmountEntryView
import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import app.driver.ui.EnterAmountViewFactory
import express.libya.driver.R
import app.presentation.view.BaseToolbarActivity

class DriverEnterAmountActivity :
    BaseToolbarActivity(),
    AmountEntryView {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so these lazies must be read from a single thread
     * only.
     */
    @JvmField val lazyAmountView = lazy(LazyThreadSafetyMode.NONE, EnterAmountViewFactory(this, 0))
    @JvmField val lazyKeypadView = lazy(LazyThreadSafetyMode.NONE, EnterAmountViewFactory(this, 1))
    @JvmField val lazySubmitView = lazy(LazyThreadSafetyMode.NONE, EnterAmountViewFactory(this, 2))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        oc_2.c(this, R.layout.driver_enter_amount)
    }
}
