/*
 * Backs the Pix details form: onCreate hands the pix_details layout to oc_2.c, and twelve
 * properties are delegated to vc_2.h holders from PixDetailsFactory. They cover the dropdown, the
 * CPF, CNPJ, name, email and phone inputs with their labels, the terms checkbox and text, the
 * confirm button and the title.
 */
package com.lanviren.taxi.android.presentation.view.pix

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import express.libya.driver.R
import app.pix.view.PixDetailsFactory
import app.presentation.view.BaseToolbarActivity
import app.ui.taxi.ScreenStateProvider

class PixDetailsActivity : BaseToolbarActivity(), ScreenStateProvider {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        oc_2.c(this, R.layout.pix_details)
    }

    /**
     * Declaring these after onCreate changes nothing, because all property initializers run at
     * construction. The indexes are not in declaration order: confirmBtn is 1 while inputCpf is 5.
     */
    val dropdownView by vc_2.h(PixDetailsFactory(this, 0))
    val inputCpf by vc_2.h(PixDetailsFactory(this, 5))
    val inputCnpj by vc_2.h(PixDetailsFactory(this, 6))
    val inputName by vc_2.h(PixDetailsFactory(this, 7))
    val inputEmail by vc_2.h(PixDetailsFactory(this, 8))
    val tvInputEmail by vc_2.h(PixDetailsFactory(this, 9))
    val inputPhone by vc_2.h(PixDetailsFactory(this, 10))
    val tvInputPhone by vc_2.h(PixDetailsFactory(this, 11))
    val confirmBtn by vc_2.h(PixDetailsFactory(this, 1))
    val cbTermsAcceptance by vc_2.h(PixDetailsFactory(this, 2))
    val tvTermsAcceptance by vc_2.h(PixDetailsFactory(this, 3))
    val tvTitle by vc_2.h(PixDetailsFactory(this, 4))
}
