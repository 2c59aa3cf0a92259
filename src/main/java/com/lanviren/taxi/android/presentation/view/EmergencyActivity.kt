/*
 * Shows the emergency bottom sheet, whose five views are created lazily from EmergencyViewFactory
 * with arguments 0 to 4. onCreate sets the layout through oc_2.d, while the toolbar pages use
 * oc_2.c. It then passes the done button and the size_L dimension to rc_2.a.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import app.views.BottomSheetActivity
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.rc_2
import emergency.EmergencyContract
import express.libya.driver.R
import app.presentation.view.EmergencyViewFactory

class EmergencyActivity : BottomSheetActivity(), EmergencyContract {

    /**
     * NONE mode does no locking, so these views should be read only from the main thread, or one
     * of them may be created twice.
     */
    private val messageSupplier by lazy(LazyThreadSafetyMode.NONE, EmergencyViewFactory(this, 0))

    private val lastPinSupplier by lazy(LazyThreadSafetyMode.NONE, EmergencyViewFactory(this, 1))
    private val lastPinChangeSupplier by lazy(LazyThreadSafetyMode.NONE, EmergencyViewFactory(this, 2))

    private val callButtonsSupplier by lazy(LazyThreadSafetyMode.NONE, EmergencyViewFactory(this, 3))
    private val sendLocationButton by lazy(LazyThreadSafetyMode.NONE, EmergencyViewFactory(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.d(this, R.layout.emergency)

        val doneButton: View = findViewById(R.id.emergency_done)
        rc_2.a(doneButton, R.dimen.size_L)

    }

}
