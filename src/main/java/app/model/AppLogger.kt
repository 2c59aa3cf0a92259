/*
 * Forwards messages to android.util.Log under one fixed tag; a level of 0 silences all three
 * methods, and any other value lets them through.
 */
package app.model

import android.util.Log

class AppLogger(val level: Int) {
    private val TAG = "StripeSdk"

    fun info(msg: String) {
        if (level == 0) return
        Log.i(TAG, msg)
    }

    fun debug(msg: String) {
        if (level == 0) return
        Log.d(TAG, msg)
    }

    fun logError(msg: String, ex: Throwable?) {
        if (level == 0) return
        Log.e(TAG, msg, ex)
    }
}
