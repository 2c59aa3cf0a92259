package app.order3

import java.util.function.Consumer

/**
 * Follows the tracking panel's toggle (kind 4): switched on, tracking starts; switched off, the
 * polling pauses and the panel closes.
 */
class TrackingCallback(val tracking: TrackingController, val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        if (value == true) {
            tracking.start()
        } else if (tracking.isTracking) {
            tracking.poller.pause()
            tracking.presenter.stop()
            tracking.isTracking = false
            tracking.onTick(tracking.customerRepository.now())
        }
    }
}
