/*
 * Shows the details of one notification on a toolbar activity and sets its layout in onCreate;
 * four views come from NotificationDetailsViewFactory with arguments 0 to 3.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import details.NotificationDetailsView
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.NotificationDetailsViewFactory

class NotificationDetailsActivity : BaseToolbarActivity(), NotificationDetailsView {

    /**
     * Each view is created on first access without locking, so these properties should be read
     * only on the main thread.
     */
    private val bodySupplier by lazy(LazyThreadSafetyMode.NONE, NotificationDetailsViewFactory(this, 0))
    private val dateSupplier by lazy(LazyThreadSafetyMode.NONE, NotificationDetailsViewFactory(this, 1))
    private val showMoreSupplier by lazy(LazyThreadSafetyMode.NONE, NotificationDetailsViewFactory(this, 2))
    private val titleSupplier by lazy(LazyThreadSafetyMode.NONE, NotificationDetailsViewFactory(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.notification_details)
    }
}
