/*
 * Shows the notifications list on a toolbar activity, implementing ItemListener, and sets its
 * layout in onCreate.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.itemlist.ItemListener
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.NotificationsSupplier

class NotificationsActivity : BaseToolbarActivity(), ItemListener {

    /**
     * Four properties built from NotificationsSupplier with arguments 0 to 3 each create their
     * value on first access; NONE mode does no locking, so read them only on the main thread.
     */
    private val listSupplier by lazy(LazyThreadSafetyMode.NONE, NotificationsSupplier(this, 0))
    private val eventsSupplier by lazy(LazyThreadSafetyMode.NONE, NotificationsSupplier(this, 1))
    private val emptySupplier by lazy(LazyThreadSafetyMode.NONE, NotificationsSupplier(this, 2))
    private val progressSupplier by lazy(LazyThreadSafetyMode.NONE, NotificationsSupplier(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.notifications_list)
    }

}
