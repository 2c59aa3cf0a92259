/*
 * Shows the page seen when a driver's registration is complete. onCreate passes the
 * registration_completed layout to oc_2.c. Four holders from RegistrationCompletedViewFactory,
 * indices 0 to 3, made through s70.LazyHelper.create in NONE mode, are public fields.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.presentation.view.BaseToolbarActivity
import registration.RegistrationCompletedView
import ui.RegistrationCompletedViewFactory

class DriverRegistrationCompletedActivity : BaseToolbarActivity(), RegistrationCompletedView {

    @JvmField val firstField = s70.LazyHelper.create(s70.LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 0))
    @JvmField val secondField = s70.LazyHelper.create(s70.LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 1))
    @JvmField val thirdField = s70.LazyHelper.create(s70.LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 2))
    @JvmField val fourthField = s70.LazyHelper.create(s70.LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.registration_completed)
    }

}
