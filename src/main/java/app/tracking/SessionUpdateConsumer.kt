package app.tracking

import app.bubble.AppSessionTracker

/**
 * Follows the session's updates for the session tracker: each one marks the moment the app last
 * heard from the driver's session, which the time-without-locations report counts from.
 */
class SessionUpdateConsumer(private val tracker: AppSessionTracker) : p60.f_2<Any?> {
    override fun accept(update: Any?) {
        tracker.lastLocationAt = System.currentTimeMillis()
    }
}
