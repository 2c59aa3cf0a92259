/*
 * Vehicle form screen that implements VehicleFormView on top of BaseProgressActivity. Twelve
 * private holders come from vc_2.h, each with a VehicleInfoViewFactory index from 0 to 11. The
 * public role getters cast each holder to Lazy and return its value. Field names and factory
 * indices do not line up, so the getters are where you find which index backs each role. onCreate
 * hides the soft keyboard and then passes the vehicle_info layout to oc_2.c.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.WindowManager
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import express.libya.driver.R
import app.driver.ui.BaseProgressActivity
import app.driver.ui.VehicleInfoViewFactory
import app.vehicleform.VehicleFormView

/** @see VehicleFormView */
class DriverVehicleInfoActivity : BaseProgressActivity(), VehicleFormView {

    private val lazyFirst: Any = vc_2.h(VehicleInfoViewFactory(this, 0))
    /**
     * The indices jump from here on: lazySecond through lazyEighth use 5 to 11, and lazyNinth
     * through lazyTwelfth use 1 to 4.
     */
    private val lazySecond: Any = vc_2.h(VehicleInfoViewFactory(this, 5))
    private val lazyThird: Any = vc_2.h(VehicleInfoViewFactory(this, 6))
    private val lazyFourth: Any = vc_2.h(VehicleInfoViewFactory(this, 7))
    private val lazyFifth: Any = vc_2.h(VehicleInfoViewFactory(this, 8))
    private val lazySixth: Any = vc_2.h(VehicleInfoViewFactory(this, 9))
    private val lazySeventh: Any = vc_2.h(VehicleInfoViewFactory(this, 10))
    private val lazyEighth: Any = vc_2.h(VehicleInfoViewFactory(this, 11))
    private val lazyNinth: Any = vc_2.h(VehicleInfoViewFactory(this, 1))
    private val lazyTenth: Any = vc_2.h(VehicleInfoViewFactory(this, 2))
    private val lazyEleventh: Any = vc_2.h(VehicleInfoViewFactory(this, 3))
    private val lazyTwelfth: Any = vc_2.h(VehicleInfoViewFactory(this, 4))

    /**
     * The binders by role, as the vehicle form reads them through ViewGetter: texts are the title
     * and image description, fields the label, passenger number, model, color, year and plate,
     * controls the help and edit-image buttons, panel the image and details the options.
     */
    val firstText: Any? get() = (lazyFirst as Lazy<*>).value
    /**
     * An example of the mapping: fifthField reads lazyNinth, built with index 1, while firstField
     * reads lazyFifth, built with index 8. Changing a holder's index changes what the getter that
     * reads it returns.
     */
    val fifthField: Any? get() = (lazyNinth as Lazy<*>).value
    val sixthField: Any? get() = (lazyTenth as Lazy<*>).value
    val details: Any? get() = (lazyTwelfth as Lazy<*>).value
    val secondControl: Any? get() = (lazyEleventh as Lazy<*>).value
    val panel: Any? get() = (lazySecond as Lazy<*>).value
    val firstControl: Any? get() = (lazyThird as Lazy<*>).value
    val secondText: Any? get() = (lazyFourth as Lazy<*>).value
    val firstField: Any? get() = (lazyFifth as Lazy<*>).value
    val secondField: Any? get() = (lazySixth as Lazy<*>).value
    val thirdField: Any? get() = (lazySeventh as Lazy<*>).value
    val fourthField: Any? get() = (lazyEighth as Lazy<*>).value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before the layout call, so the keyboard is hidden when the window first
        // gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        oc_2.c(this, R.layout.vehicle_info)
    }
}
