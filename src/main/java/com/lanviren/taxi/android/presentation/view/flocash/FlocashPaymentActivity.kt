/*
 * Backs the Flocash payment screen: onCreate hands the flocash_payment layout to oc_2.c, and two
 * properties are built on first read by FlocashPaymentViewFactory with indexes 0 and 1.
 */
package com.lanviren.taxi.android.presentation.view.flocash

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import payment.FlocashPaymentViewFactory
import app.presentation.view.BaseToolbarActivity
import app.screen2.SetupScreenListener

class FlocashPaymentActivity : BaseToolbarActivity(), SetupScreenListener {

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so buttons and texts are meant for main-thread
     * reads only.
     */
    val buttons by lazy(LazyThreadSafetyMode.NONE, FlocashPaymentViewFactory(this, 0))

    val texts by lazy(LazyThreadSafetyMode.NONE, FlocashPaymentViewFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.flocash_payment)
    }
}
