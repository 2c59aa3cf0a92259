/*
 * Shows an assigned preorder on a screen that can appear over the lock screen. The base offer
 * activity gets its layouts and colors from createOfferConfig. onCreate then adjusts the window
 * and hides the timeline.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isInvisible
import app.booking.screen.OfferView
import app.driver.ui.AssignedPreorderViewFactory
import app.driver.ui.OfferActivityBase
import app.driver.ui.ScreenCreationParams
import express.libya.driver.R
import app.theme.ThemeColors
import s70.LazyHelper
import s70.LazyThreadSafetyMode

class DriverAssignedPreorderActivity : OfferActivityBase(), OfferView {
    /**
     * Each of these four fields holds what LazyHelper.lazy returns for AssignedPreorderViewFactory
     * with this activity and indices 0 to 3. The fields are typed only as Any, so readers must
     * cast them.
     */
    @JvmField val lazyTimelineView: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, AssignedPreorderViewFactory(this, 0))
    @JvmField val lazyOfferView: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, AssignedPreorderViewFactory(this, 1))
    @JvmField val lazyHeaderView: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, AssignedPreorderViewFactory(this, 2))
    @JvmField val lazyFooterView: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, AssignedPreorderViewFactory(this, 3))

    override fun createOfferConfig(): ScreenCreationParams {
        val theme = ThemeColors.defaultFactory.getColors(this)
        return ScreenCreationParams(
            R.layout.driver_assigned_preorder,
            R.layout.driver_preorder_offer_container_header,
            theme.getSecondaryColors().colorAt(1),
            theme.technicalColors.colorAt(9)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These flags let the window show above the keyguard, turn the screen on and keep it on
        // while this activity is visible.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // isInvisible keeps the timeline's space in the layout but does not draw it. The view must
        // already exist once super.onCreate returns, or findViewById yields null and this line
        // throws.
        findViewById<View>(R.id.offer_timeline).isInvisible = true
    }
}
