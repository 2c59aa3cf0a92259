/*
 * Presents an instant offer over the lock screen on top of TouchAwareActivityBase.
 * createOfferConfig supplies the layouts and colors, and onCreate sets the window flags.
 * setSliderBottomPadding copies the slider's bottom padding onto the bid button. Ten view lazies
 * come from one factory by index; five of them are private and are exposed only through accessors.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import app.booking.screen.InstantBookingCallbacks
import app.driver.ui.InstantOfferViewFactory
import app.driver.ui.ScreenCreationParams
import app.driver.ui.TouchAwareActivityBase
import express.libya.driver.R
import app.theme.ThemeColors

class DriverInstantOfferActivity :
    TouchAwareActivityBase(),
    InstantBookingCallbacks {
    @JvmField val lazyOfferTitleView = lazy(InstantOfferViewFactory(this, 0))
    @JvmField val lazyOfferTimerView = lazy(InstantOfferViewFactory(this, 1))
    @JvmField val lazyOfferPriceView = lazy(InstantOfferViewFactory(this, 2))
    @JvmField val lazyOfferRouteView = lazy(InstantOfferViewFactory(this, 3))
    private val lazyOfferPickupView = lazy(InstantOfferViewFactory(this, 4))
    @JvmField val lazyOfferDropoffView = lazy(InstantOfferViewFactory(this, 5))
    private val lazyOfferButtonView = lazy(InstantOfferViewFactory(this, 6))
    private val lazyOfferBidView = lazy(InstantOfferViewFactory(this, 7))
    private val lazyOfferCancelView = lazy(InstantOfferViewFactory(this, 8))
    private val lazyOfferFooterView = lazy(InstantOfferViewFactory(this, 9))

    /** The button, pickup, bid, cancel and footer lazies, as ViewGetter kinds 0 to 4 read them. */
    fun offerButtonViewLazy(): Lazy<*> = lazyOfferButtonView
    /**
     * These accessors return the Lazy itself, so calling one does not create its view. The view is
     * made on the first value read.
     */
    fun offerPickupViewLazy(): Lazy<*> = lazyOfferPickupView
    fun offerBidViewLazy(): Lazy<*> = lazyOfferBidView
    fun offerCancelViewLazy(): Lazy<*> = lazyOfferCancelView
    fun offerFooterViewLazy(): Lazy<*> = lazyOfferFooterView

    override fun createOfferConfig(): ScreenCreationParams {
        val theme = ThemeColors.defaultFactory.getColors(this)
        // This matches the preorder screen's setup, except that the third argument is
        // accentPositive.maxBytes rather than a secondary color.
        return ScreenCreationParams(
            R.layout.driver_instant_offer,
            R.layout.driver_instant_offer_container_header,
            theme.accentPositive.maxBytes,
            theme.technicalColors.colorAt(9)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    override fun setSliderBottomPadding(bottomPadding: Int) {
        super.setSliderBottomPadding(bottomPadding)
        // Only the bottom edge takes the value; left, top and right are reset to 0. A padding of
        // 48 gives (0, 0, 0, 48), whatever the button had before. super runs first.
        findViewById<ViewGroup>(R.id.offer_bid_button).setPadding(0, 0, 0, bottomPadding)
    }
}
