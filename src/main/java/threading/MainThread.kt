package threading

import android.os.Looper

/**
 * Checks for code that must run on the main thread.
 */
object MainThread {
    @JvmStatic
    fun check() {
        kotlin.check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
    }
}
