/*
 * Modal screen for setting a working radius on a map with a bottom sheet. Its first lazy holder,
 * from WorkingRadiusViewFactory index 0, is read as the map fragment. bindCallback forwards
 * listeners to that fragment, and onCreate uses it to set the my-location button to INVISIBLE and
 * to set up the bottom sheet. onCreate also sets hasBottomSheet, passes the driver_working_radius
 * layout to mf_2.b, and hands the content view and bottom background to tc_2 calls.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.View
import app.views.BaseModalActivity
import com.google.android.gms.internal.mlkit_vision_face_bundled.mf_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.tc_2
import express.libya.driver.R
import app.driver.ui.InsetsHeightUpdater
import app.driver.ui.WorkingRadiusPaddingInitializer
import app.driver.ui.WorkingRadiusViewFactory
import app.consumers.ViewListener
import app.payment3.BottomSheetHelper
import s70.LazyHelper
import s70.LazyThreadSafetyMode
import s70.LazyValue
import ui.visibility.VisibilityState
import maps.BaseMapFragment
import zz.WorkingRadiusHost

class DriverWorkingRadiusActivity : BaseModalActivity(), WorkingRadiusHost {

    /**
     * This is the only private holder and the one every map call in this class reads. Its value
     * must be a BaseMapFragment held in a LazyValue, or the casts below throw ClassCastException.
     */
    private val lazyFirst: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 0))
    @JvmField val lazySecond: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 1))
    @JvmField val lazyThird: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 2))
    @JvmField val lazyFourth: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 3))
    @JvmField val lazyFifth: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 4))
    @JvmField val lazySixth: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 5))

    /**
     * The listener is added to the map fragment's callbacks rather than stored here, so this
     * activity keeps no listener state of its own.
     */
    override fun bindCallback(listener: ViewListener) {
        ((lazyFirst as LazyValue<*>).value as BaseMapFragment).addMapCallback(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before the layout call, so it is already true when mf_2.b runs.
        hasBottomSheet = true
        mf_2.b(this, R.layout.driver_working_radius)

        val rootView = findViewById<View>(R.id.working_radius_content)
        tc_2.b(rootView, true, true, true, true)

        // size_2XL is converted to whole pixels and given to an InsetsHeightUpdater for the bottom
        // background view.
        val bottomPaddingSize = resources.getDimensionPixelSize(R.dimen.size_2XL)
        val bottomBackground = findViewById<View>(R.id.working_radius_bottom_background)
        tc_2.d(bottomBackground, InsetsHeightUpdater(bottomPaddingSize))

        ((lazyFirst as LazyValue<*>).value as BaseMapFragment).updateMyLocationButton(VisibilityState.INVISIBLE)
        // The map fragment is first read only after the layout call, and its my-location button is
        // set INVISIBLE before the bottom sheet is set up. size_L, in pixels, becomes the top
        // padding passed along with two WorkingRadiusPaddingInitializer instances, indices 0 and
        // 1.
        val topPaddingSize = resources.getDimensionPixelSize(R.dimen.size_L)
        BottomSheetHelper.setupBottomSheet(
            (lazyFirst as LazyValue<*>).value as BaseMapFragment,
            topPaddingSize,
            WorkingRadiusPaddingInitializer(this, 0),
            WorkingRadiusPaddingInitializer(this, 1)
        )
    }
}
