/*
 * Shows the result of a top-up. It marks the activity as having a bottom sheet and sets the
 * top_up_status layout. Then it gives the background view a rectangle filled with a gradient of
 * two primary theme colors. Five public lazies come from TopUpStatusViewFactory indices 0 to 4.
 */
package com.lanviren.taxi.android.presentation.view

import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.View
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.TopUpStatusViewFactory
import app.theme.ThemeColors
import com.google.android.gms.internal.mlkit_vision_face_bundled.mf_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.tc_2
import express.libya.driver.R
import topupstatus.TopUpStatusContract
import graphics.GradientShaderFactory
import s70.LazyHelper
import s70.LazyThreadSafetyMode

class TopUpStatusActivity : BaseToolbarActivity(), TopUpStatusContract {
    @JvmField val dependency0 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpStatusViewFactory(this, 0))
    @JvmField val dependency1 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpStatusViewFactory(this, 1))
    @JvmField val dependency2 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpStatusViewFactory(this, 2))
    @JvmField val dependency3 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpStatusViewFactory(this, 3))
    @JvmField val dependency4 = LazyHelper.create(LazyThreadSafetyMode.NONE, TopUpStatusViewFactory(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasBottomSheet = true
        mf_2.b(this, R.layout.top_up_status)

        // The !! throws if the layout has no top_up_status_background view. Inside run, this is
        // that view, and the activity is reached as this@TopUpStatusActivity.
        findViewById<View>(R.id.top_up_status_background)!!.run {
            tc_2.b(this, true, true, true, true)
            val themeColors = ThemeColors.defaultFactory.getColors(this@TopUpStatusActivity)
            // Gradient between the first two shades of the primary theme colors
            background = PaintDrawable().apply {
                shape = RectShape()
                // As the shader factory of this ShapeDrawable, it is asked for a new shader each
                // time the bounds change, so the gradient fits the view's size; it uses the colors
                // at positions 1 and 2, read once here in onCreate.
                shaderFactory = GradientShaderFactory(
                    intArrayOf(
                        themeColors.getPrimaryColors().colorAt(1),
                        themeColors.getPrimaryColors().colorAt(2)
                    )
                )
            }
        }
    }
}
