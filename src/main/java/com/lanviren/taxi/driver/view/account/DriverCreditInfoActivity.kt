/*
 * Sets up the credit-info screen. onCreate passes the credit_info layout to oc_2.c, then gives the
 * wallet card a rounded rectangle whose colour depends on night mode. Five lazy values come from
 * CreditInfoInitializer with indexes 0 to 4, built on first access.
 */
package com.lanviren.taxi.driver.view.account

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View

import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.qf_2

import app.presentation.view.BaseToolbarActivity
import app.theme.ThemeColors

import express.libya.driver.R

import creditinfo.CreditInfoInitializer

import creditview.CreditInfoHost
import wy.BalanceView

class DriverCreditInfoActivity : BaseToolbarActivity(), CreditInfoHost, BalanceView {

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so a first access from two threads at once can
     * run the initializer twice.
     */
    val firstView = lazy(LazyThreadSafetyMode.NONE, CreditInfoInitializer(this, 0))
    val secondView = lazy(LazyThreadSafetyMode.NONE, CreditInfoInitializer(this, 1))
    val thirdView = lazy(LazyThreadSafetyMode.NONE, CreditInfoInitializer(this, 2))
    val fourthView = lazy(LazyThreadSafetyMode.NONE, CreditInfoInitializer(this, 3))
    val fifthView = lazy(LazyThreadSafetyMode.NONE, CreditInfoInitializer(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.credit_info)

        // The layout must contain credit_info_wallet_card; otherwise walletCard is null and
        // setting its background throws.
        val walletCard = findViewById<View>(R.id.credit_info_wallet_card)
        val shape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(
                when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> ThemeColors.defaultFactory.getColors(this@DriverCreditInfoActivity).technicalColors[3]
                    else -> ThemeColors.defaultFactory.getColors(this@DriverCreditInfoActivity).secondaryColors[2]
                }
            )
            // The card corner radius is resolved once and then reused from the shared cache.
            cornerRadii = FloatArray(8) {
                qf_2.a ?: resources.getDimension(R.dimen.card_corner_radius).also { qf_2.a = it }
            }
        }

        walletCard.background = shape
    }
}
