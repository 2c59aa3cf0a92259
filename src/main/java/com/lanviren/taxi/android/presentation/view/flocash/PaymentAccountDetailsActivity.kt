/*
 * Backs the payment account details screen: onCreate hands the payment_account_details layout to
 * oc_2.c, and nine properties, from fields to secondaryButton, are delegated to vc_2.h holders
 * built from PaymentAccountViewFactory with indexes 0 through 8 in declaration order.
 */
package com.lanviren.taxi.android.presentation.view.flocash

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import express.libya.driver.R
import app.payment.PaymentAccountViewFactory
import app.payment.PaymentHost
import app.presentation.view.BaseToolbarActivity

class PaymentAccountDetailsActivity : BaseToolbarActivity(), PaymentHost {

    /**
     * Each index from 0 to 8 appears exactly once, and every factory receives the activity itself.
     */
    val fields by vc_2.h(PaymentAccountViewFactory(this, 0))
    val accountFields by vc_2.h(PaymentAccountViewFactory(this, 1))
    val saveDoButton by vc_2.h(PaymentAccountViewFactory(this, 2))
    val hint by vc_2.h(PaymentAccountViewFactory(this, 3))
    val errors by vc_2.h(PaymentAccountViewFactory(this, 4))
    val progress by vc_2.h(PaymentAccountViewFactory(this, 5))
    val message by vc_2.h(PaymentAccountViewFactory(this, 6))
    val buttons by vc_2.h(PaymentAccountViewFactory(this, 7))
    val secondaryButton by vc_2.h(PaymentAccountViewFactory(this, 8))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.payment_account_details)
    }
}
