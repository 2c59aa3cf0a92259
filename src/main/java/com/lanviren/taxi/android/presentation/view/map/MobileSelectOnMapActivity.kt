/*
 * Drives a screen for picking a point on a map. onCreate marks that the screen has a bottom sheet,
 * sets the select_on_map layout, adjusts the toolbar and confirm button, and hands the my-location
 * button to the map fragment. Map callbacks are forwarded to that fragment, and two EventSource
 * objects carry location and confirm events. On resume, a visible confirm button gets a one-shot
 * task that runs just before its next draw.
 */
package com.lanviren.taxi.android.presentation.view.map

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.google.android.gms.internal.mlkit_vision_face_bundled.mf_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.tc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import events.EventSource
import express.libya.driver.R
import mapcallback.MapCallback
import maps.BaseMapFragment
import mapselect.MapSelectProvider as SelectOnMapViewFactory
import app.presentation.view.BaseToolbarActivity
import tasks.ViewTask
import app.trip.TripScreen
import androidx.core.view.OneShotPreDrawListener

/**
 * An activity for selection of a map point using a mobile map
 */
class MobileSelectOnMapActivity : BaseToolbarActivity(),
    TripScreen {

    @JvmField val lazyInitZero = vc_2.h(SelectOnMapViewFactory(this, 0))
    @JvmField val lazyInitOne = vc_2.h(SelectOnMapViewFactory(this, 1))
    val locationEvents = EventSource()
    val confirmEvents = EventSource()
    /** The location and confirm events, as the screen's readers take them. */
    @JvmField val firstCallbackList = locationEvents
    @JvmField val secondCallbackList = confirmEvents
    @JvmField val lazyInitTwo = vc_2.h(SelectOnMapViewFactory(this, 2))
    @JvmField val lazyInitThree = vc_2.h(SelectOnMapViewFactory(this, 3))
    @JvmField val lazyInitFour = vc_2.h(SelectOnMapViewFactory(this, 4))
    @JvmField val lazyInitFive = vc_2.h(SelectOnMapViewFactory(this, 5))
    @JvmField val lazyInitSix = vc_2.h(SelectOnMapViewFactory(this, 6))
    /**
     * The factory result is cast to BaseMapFragment inside the lambda, so any other type fails
     * with ClassCastException on the first read of mapFragment, which both addMapCallback and
     * onCreate trigger.
     */
    val mapFragment: BaseMapFragment by vc_2.h { SelectOnMapViewFactory(this, 7).invoke() as BaseMapFragment }

    override fun addMapCallback(callback: MapCallback) {
        mapFragment.addMapCallback(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the layout call, so the flag is already true when mf_2.b runs.
        hasBottomSheet = true
        mf_2.b(this, R.layout.select_on_map)

        // These lookups come after the layout call because findViewById finds nothing until
        // content is set.
        tc_2.c(findViewById<View>(R.id.select_on_map_toolbar), 13, false)
        tc_2.a(findViewById<View>(R.id.select_on_map_confirm_button), false, true, 7)

        val myLocationButton = findViewById<ImageView>(R.id.select_on_map_my_location)
        mapFragment.apply {
            activatableButton = false
            setMyLocationButton(myLocationButton)
        }
    }

    var isConfirmVisibleHandled: Boolean = false

    override fun onResume() {
        super.onResume()
        val confirmButton = findViewById<View>(R.id.select_on_map_confirm_button)
        // Registers only while the flag is still false and the button is VISIBLE, so a GONE or
        // INVISIBLE button gets nothing. OneShotPreDrawListener removes itself after running the
        // ViewTask once.
        if (!isConfirmVisibleHandled && confirmButton.visibility == View.VISIBLE) {
            OneShotPreDrawListener.add(confirmButton, ViewTask(confirmButton, this, confirmButton, 21))
        }
    }
}
