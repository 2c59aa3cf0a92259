/*
 * Shows the promo page: unless the activity is already finishing, onCreate passes the driver_promo
 * layout to oc_2.c. Four public properties are built from PromoViewFactory on their first read.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.presentation.view.BaseToolbarActivity
import app.promo.PromoHost
import app.driver.ui.PromoViewFactory

class DriverPromoActivity : BaseToolbarActivity(), PromoHost {

    val firstField by lazy(LazyThreadSafetyMode.NONE, PromoViewFactory(this, 0))
    val secondField by lazy(LazyThreadSafetyMode.NONE, PromoViewFactory(this, 1))
    val thirdField by lazy(LazyThreadSafetyMode.NONE, PromoViewFactory(this, 2))
    val fourthField by lazy(LazyThreadSafetyMode.NONE, PromoViewFactory(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked after super.onCreate, so a finishing activity never sets its layout.
        if (isFinishing) {
            return
        }
        oc_2.c(this, R.layout.driver_promo)
    }

}
