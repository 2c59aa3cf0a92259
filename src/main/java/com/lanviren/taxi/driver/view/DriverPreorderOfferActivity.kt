/*
 * Supplies the preorder-offer screen's setup to TouchAwareActivityBase. createOfferConfig returns
 * the two layouts and two theme colors, and PreorderOfferViewFactory fills four public holders.
 */
package com.lanviren.taxi.driver.view

import express.libya.driver.R
import app.theme.ThemeColors
import app.driver.ui.TouchAwareActivityBase
import app.driver.ui.PreorderOfferViewFactory
import app.driver.ui.ScreenCreationParams

class DriverPreorderOfferActivity : TouchAwareActivityBase() {

    @JvmField val firstField: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, PreorderOfferViewFactory(this, 0))
    @JvmField val secondField: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, PreorderOfferViewFactory(this, 1))
    @JvmField val thirdField: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, PreorderOfferViewFactory(this, 2))
    @JvmField val fourthField: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, PreorderOfferViewFactory(this, 3))

    override fun createOfferConfig(): ScreenCreationParams {
        // Colors come from ThemeColors.defaultFactory.getColors(this) on each call. Nothing is cached here.
        val colors = ThemeColors.defaultFactory.getColors(this)
        // The arguments are positional: the offer layout, the container header layout, then the
        // primary color at position 1 and the technical color at position 9 of the theme's
        // palettes.
        return ScreenCreationParams(
            R.layout.driver_preorder_offer,
            R.layout.driver_preorder_offer_container_header,
            colors.getPrimaryColors().colorAt(1),
            colors.technicalColors.colorAt(9),
        )
    }
}
