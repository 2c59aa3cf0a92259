package app.bubble

import app.api.DriverStatus
import app.offers.VelroNia as Offer
import app.feature.Feature

/**
 * Consumer for the streams a bubble feature watches. Mode 1 feeds driver status changes to a
 * BubbleController, mode 2 clears the push notification of an offer that arrived in the app, and
 * mode 3 brings the app to the front for a current offer.
 */
class FeatureConsumer(
    private val owner: Feature,
    private val mode: Int,
) : p60.f_2<Any> {
    override fun accept(event: Any) {
        when (mode) {
            1 -> {
                val controller = owner as BubbleController
                // The bubble is wanted only while the driver is online or on a job; showBubble
                // hides it again for any other status.
                controller.started = event as DriverStatus in BubbleController.ACTIVE_STATUSES
                controller.showBubble()
            }
            2 -> {
                // The offer is shown by the app itself, so its notification is cleared and kept
                // as cleared.
                (owner as NotificationTracker).dismiss((event as Offer).notificationId())
            }
            else -> {
                event as Offer
                val tracker = owner as NotificationTracker
                tracker.context.startActivity(tracker.holder as android.content.Intent)
            }
        }
    }
}
