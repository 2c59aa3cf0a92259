package offer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import express.libya.driver.R

/**
 * Looks after the container of an offer card: while the card is visible, each change of the
 * container's height scrolls its details to the end, so the last lines (cost, payment) stay in
 * view.
 */
class OfferContainerHelper(val context: Context, val container: ViewGroup) {

    /** The scrolling details part of the card. */
    val scrollView: ScrollView
        get() = container.findViewById(R.id.offer_container_details_scroll)

    var visibility = OfferVisibility.VISIBLE

    private var lastHeight = -1

    /** Called on every layout of the container; acts only when its height changed. */
    fun update() {
        val height = container.height
        if (height == lastHeight) {
            return
        }
        lastHeight = height
        if (visibility !== OfferVisibility.HIDING) {
            scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
        }
    }

    /** Readies the card for the next offer: visible again, details back at the top. */
    fun reset() {
        visibility = OfferVisibility.VISIBLE
        lastHeight = -1
        scrollView.scrollTo(0, 0)
    }
}
