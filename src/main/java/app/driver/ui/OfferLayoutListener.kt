package app.driver.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import express.libya.driver.R

/**
 * Registered on the cost line each time an offer screen resumes. Once the line has its layout the
 * listener removes itself and, for kind 0, shows the offer details from their top.
 */
class OfferLayoutListener(private val host: OfferActivityBase, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        host.findViewById<View>(R.id.cost_line).viewTreeObserver.removeOnGlobalLayoutListener(this)
        host.findViewById<ScrollView>(R.id.offer_container_details_scroll)?.scrollTo(0, 0)
    }
}
