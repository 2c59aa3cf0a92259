/*
 * Handles bubble events by mode: mode 0 logs a Throwable as an error while accepting an offer, and
 * any other mode passes an offer snapshot to handleOffer.
 */
package app.bubble

import app.home.DriverHomeOffer as OfferSnapshot

class BubbleConsumer(
    private val controller: BubbleController,
    private val mode: Int,
) : p60.f_2<Any> {
    override fun accept(event: Any) {
        when (mode) {
            0 -> {
                controller.logger.error("Error occurred while accepting offer in bubble.", event as Throwable)
            }
            else -> BubbleController.handleOffer(controller, event as OfferSnapshot)
        }
    }
}
