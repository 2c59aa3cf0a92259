/*
 * Shows the choice of top-up method as a bottom sheet. It sets the select_top_up_method layout,
 * then passes the cancel view and the size_L dimension to rc_2.a. Two private lazies come from
 * TopUpMethodFactory indices 0 and 1.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import app.views.BottomSheetActivity
import app.presentation.view.TopUpMethodFactory
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.rc_2
import topupmethod.SelectTopUpMethodContract
import express.libya.driver.R
import s70.LazyHelper
import s70.LazyThreadSafetyMode

class SelectTopUpMethodActivity : BottomSheetActivity(), SelectTopUpMethodContract {
    private val dependency0 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpMethodFactory(this, 0))
    private val dependency1 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpMethodFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.d(this, R.layout.select_top_up_method)
        // This is read after the layout call; a missing id makes this non-null assignment throw.
        val view: View = findViewById(R.id.select_top_up_method_cancel)
        rc_2.a(view, R.dimen.size_L)
    }
}
