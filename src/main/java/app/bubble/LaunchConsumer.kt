/*
 * Routes events by mode: mode 0 opens the app on an AppInfo event, and any other mode passes an
 * offer snapshot to handleOffer.
 */
package app.bubble

import app.api.AppInfo
import app.home.DriverHomeOffer as OfferSnapshot

class LaunchConsumer(
    private val controller: BubbleController,
    private val mode: Int,
) : p60.f_2<Any> {
    override fun accept(event: Any) {
        when (mode) {
            0 -> {
                event as AppInfo
                controller.launchApp()
            }
            else -> BubbleController.handleOffer(controller, event as OfferSnapshot)
        }
    }
}
