package driver.bubble

import android.content.Context
import app.home.DriverHomeOffer as OfferSnapshot
import app.service.ServiceProcessor as Processor

/**
 * The driver bubble: while the app is in the background it keeps the offers in reach over other
 * apps. Tapping the icon opens the app; the offer can be accepted or declined from the bubble.
 */
class DriverBubble(@JvmField val context: Context, @JvmField val processor: Processor) {
    @JvmField
    var onAccept: (() -> Unit)? = null

    @JvmField
    var onDecline: (() -> Unit)? = null

    @JvmField
    var onOpenApp: (() -> Unit)? = null

    /** The offer shown last; null before the first one. */
    @JvmField
    var offer: OfferSnapshot? = null

    /** The window on screen; setting one wires its icon to open the app. */
    var window: DriverBubbleWindow? = null
        set(value) {
            field = value
            value?.onClickListener = { onOpenApp?.invoke() }
            value?.onHideListener = { isShown = false }
        }

    /** Shows the offer in the window, expanding it. */
    fun bindOffer(offerEvent: OfferSnapshot) {
        offer = offerEvent
        window?.expand()
    }

    /** Takes the bubble off the screen once its offer is answered, unless a newer offer replaced it. */
    fun dismiss(offerEvent: OfferSnapshot) {
        if (offer === offerEvent) {
            offer = null
            hide()
        }
    }

    /** Takes the bubble off the screen. */
    fun hide() {
        window?.hide()
        window = null
        isShown = false
    }

    companion object {
        /** Whether a bubble is on screen; there is at most one. */
        @JvmStatic
        var isShown: Boolean = false
    }
}
