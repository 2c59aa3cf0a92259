/*
 * Hosts the payment-change page: onCreate passes the driver_payment_change layout to oc_2.c, and
 * each view holder is built from DriverPaymentChangeViewFactory bound to this activity.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.driver.state.MainScreenContract
import app.presentation.view.BaseToolbarActivity
import app.driver.ui.DriverPaymentChangeViewFactory

class DriverPaymentChangeActivity : BaseToolbarActivity(), MainScreenContract {

    /**
     * Kotlin lazy in NONE mode takes no lock, so each value is built on its first read and must be
     * read from one thread, the UI thread.
     */
    private val firstField by lazy(LazyThreadSafetyMode.NONE, DriverPaymentChangeViewFactory(this, 0))
    private val secondField by lazy(LazyThreadSafetyMode.NONE, DriverPaymentChangeViewFactory(this, 1))
    private val thirdField by lazy(LazyThreadSafetyMode.NONE, DriverPaymentChangeViewFactory(this, 2))
    private val fourthField by lazy(LazyThreadSafetyMode.NONE, DriverPaymentChangeViewFactory(this, 3))

    /**
     * The page's views as its presenter's projections read them (ProjectionFunction 17 to 19, in
     * the factory's order: message, amount, confirm button; 16 reads the toolbar's titleView).
     */
    @JvmField
    val amountView: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, DriverPaymentChangeViewFactory(this, 1))

    @JvmField
    val paymentTypeView: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, DriverPaymentChangeViewFactory(this, 2))

    @JvmField
    val confirmButton: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, DriverPaymentChangeViewFactory(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.driver_payment_change)
    }

}
