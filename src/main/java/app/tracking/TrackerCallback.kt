package app.tracking

import app.bubble.AppSessionTracker

/**
 * Callbacks of the session tracker; kind 27 follows the driver's status and reports the time
 * without locations whenever it changes.
 */
class TrackerCallback(private val tracker: AppSessionTracker, private val kind: Int) : p60.f_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            27 -> tracker.reportTimeWithoutLocations()
            else -> throw IllegalStateException("Unknown tracker callback kind $kind")
        }
    }
}
