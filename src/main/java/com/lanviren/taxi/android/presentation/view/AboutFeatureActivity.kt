/*
 * Shows the about-feature page on a toolbar activity and sets its layout in onCreate.
 */
package com.lanviren.taxi.android.presentation.view

import aboutfeature.AboutFeatureContract
import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.presentation.view.AboutFeatureViewFactory
import app.presentation.view.BaseToolbarActivity

class AboutFeatureActivity : BaseToolbarActivity(), AboutFeatureContract {

    /**
     * LazyThreadSafetyMode.NONE creates each of the two views on first access without locking, so
     * they should be read only from the main thread.
     */
    private val primaryView by lazy(LazyThreadSafetyMode.NONE, AboutFeatureViewFactory(this, 0))
    private val secondaryView by lazy(LazyThreadSafetyMode.NONE, AboutFeatureViewFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.about_feature)
    }
}
