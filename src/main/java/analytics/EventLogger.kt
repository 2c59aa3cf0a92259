package analytics

import android.os.Bundle

/** Writes one analytics event: origin names the reporting component, name the event. */
interface EventLogger {
    fun logEvent(origin: String, name: String, params: Bundle)
}
