package logoutput

import android.util.Log

/** Writes the app's log lines to the device log (logcat). */
open class ConsoleLogger {
    open fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}
