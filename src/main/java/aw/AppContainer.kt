package aw

import android.util.Log

/** App-wide helpers that view code reaches without injection; each is made on first use. */
object AppContainer {
    @JvmField
    val services: Lazy<Services> = lazy { Services("AppViews") }

    /** Reports problems found while drawing views, to the log under [tag]. */
    class Services(private val tag: String) {
        fun warn(message: String) {
            Log.w(tag, message)
        }
    }
}
