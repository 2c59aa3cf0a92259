package app.crash

import android.util.Log

/**
 * Default uncaught-exception handler installed by the crash reporting feature. It logs the crash
 * and then hands it to the handler that was installed before it, if any.
 */
class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, error: Throwable) {
        Log.e("CrashHandler", "Uncaught exception in thread " + thread.name, error)
        previous?.uncaughtException(thread, error)
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        var installed: CrashHandler? = null
    }
}
