/*
 * Shows the driver's payment page with the Payment_Title toolbar title and runs a StatusBanner
 * over the driver_payment_status_wait view. onCreate gives the banner its two colors and its view.
 * onStart and onStop turn isRunning on and off, each followed by update(). onDestroy stops the
 * banner once more and then drops its view, so the view is in place before onStart first sets the
 * banner running.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import express.libya.driver.R
import payment.DriverPaymentView
import app.presentation.view.BaseToolbarActivity
import status.StatusBanner
import app.driver.ui.PaymentDetailsViewFactory

class DriverPaymentActivity : BaseToolbarActivity(), DriverPaymentView {

    /**
     * Created with the activity and kept for its whole life; onDestroy clears only its view
     * reference.
     */
    val statusBanner = StatusBanner()

    private val firstField by vc_2.h(PaymentDetailsViewFactory(this, 0))
    private val secondField by vc_2.h(PaymentDetailsViewFactory(this, 7))
    private val thirdField by vc_2.h(PaymentDetailsViewFactory(this, 8))
    private val fourthField by vc_2.h(PaymentDetailsViewFactory(this, 9))
    private val fifthField by vc_2.h(PaymentDetailsViewFactory(this, 10))
    private val sixthField by vc_2.h(PaymentDetailsViewFactory(this, 11))
    /** The details list's rows, which the page model's list binds to. */
    val detailsList: app.ui.recycler.SimpleListView by vc_2.h(PaymentDetailsViewFactory(this, 12)) as Lazy<app.ui.recycler.SimpleListView>
    private val eighthField by vc_2.h(PaymentDetailsViewFactory(this, 1))
    private val ninthField by vc_2.h(PaymentDetailsViewFactory(this, 2))
    private val tenthField by vc_2.h(PaymentDetailsViewFactory(this, 3))
    private val eleventhField by vc_2.h(PaymentDetailsViewFactory(this, 4))
    private val twelfthField by vc_2.h(PaymentDetailsViewFactory(this, 5))
    private val thirteenthField by vc_2.h(PaymentDetailsViewFactory(this, 6))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.driver_payment)
        ((titleView as s70.m<*>).value as app.ui.activity.ToolbarTitle).setTitle(getString(R.string.Payment_Title))
        // secondary_2 becomes the banner's first color and secondary_1 its second.
        val color = getColor(R.color.secondary_2)
        val color2 = getColor(R.color.secondary_1)
        statusBanner.apply {
            firstColor = color
            secondColor = color2
            view = findViewById(R.id.driver_payment_status_wait)
        }
    }

    override fun onStart() {
        super.onStart()
        statusBanner.apply {
            isRunning = true
            // update() follows every isRunning change, so the banner picks up the new state at
            // once.
            update()
        }
    }

    override fun onStop() {
        super.onStop()
        statusBanner.apply {
            isRunning = false
            update()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        statusBanner.apply {
            isRunning = false
            update()
            // The view is cleared last, so the final update() after stopping still has it.
            view = null
        }
    }
}
