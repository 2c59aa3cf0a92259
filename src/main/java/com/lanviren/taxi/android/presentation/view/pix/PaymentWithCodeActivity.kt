/*
 * Backs the payment-with-code screen: onCreate hands the payment_with_code layout to oc_2.c, and
 * seven properties, from inputCode to tvHint, are delegated to vc_2.h holders built from
 * PaymentWithCodeFactory with indexes 0 through 6 in declaration order.
 */
package com.lanviren.taxi.android.presentation.view.pix

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import express.libya.driver.R
import paymentcode.PaymentWithCodeView
import app.pix.view.PaymentWithCodeFactory
import app.presentation.view.BaseToolbarActivity

/**
 * An activity for the payment with code screen.
 */
class PaymentWithCodeActivity : BaseToolbarActivity(), PaymentWithCodeView {

    /**
     * Each factory receives the activity, which also serves as the PaymentWithCodeView.
     */
    val inputCode by vc_2.h(PaymentWithCodeFactory(this, 0))
    val confirmBtn by vc_2.h(PaymentWithCodeFactory(this, 1))
    val newAccountOption by vc_2.h(PaymentWithCodeFactory(this, 2))
    val messageBox by vc_2.h(PaymentWithCodeFactory(this, 3))
    val loopback by vc_2.h(PaymentWithCodeFactory(this, 4))
    val tvTitle by vc_2.h(PaymentWithCodeFactory(this, 5))
    val tvHint by vc_2.h(PaymentWithCodeFactory(this, 6))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        oc_2.c(this, R.layout.payment_with_code)
    }
}
