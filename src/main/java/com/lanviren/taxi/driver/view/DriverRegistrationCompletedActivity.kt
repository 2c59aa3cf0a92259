package com.lanviren.taxi.driver.view

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.presentation.view.BaseToolbarActivity
import registration.RegistrationCompletedView
import ui.RegistrationCompletedViewFactory

class DriverRegistrationCompletedActivity : BaseToolbarActivity(), RegistrationCompletedView {

    /**
     * Unsynchronized lazy fields. Only read them from a single thread.
     */
    private val firstField by lazy(LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 0))
    private val secondField by lazy(LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 1))
    private val thirdField by lazy(LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 2))
    private val fourthField by lazy(LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set unconditionally, even if the activity is already finishing.
        oc_2.c(this, R.layout.registration_completed)
    }

}
