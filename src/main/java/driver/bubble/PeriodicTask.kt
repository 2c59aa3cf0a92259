package driver.bubble

import app.bubble.NotificationTracker

/**
 * Work the bubble features repeat on a schedule, chosen by kind; kind 17 forgets the dismissed
 * offer notifications whose time is over.
 */
class PeriodicTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            17 -> (target as NotificationTracker).pruneCleared()
            else -> throw IllegalStateException("Unknown periodic task $kind")
        }
    }
}
