package app.watchdog

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reports hangs of the main thread (ANRs) that [WatchdogMonitor] finds. Hangs found before the
 * reporter is ready are kept and handed on by [prepare].
 */
object Watchdog {
    private const val TAG = "Watchdog"

    /** Set by the first enable, so the monitor is started only once per process. */
    @JvmField
    val started = AtomicBoolean(false)

    private var ready = false
    private val pending = ArrayList<String>()

    /** Makes the reporter ready and reports the hangs kept until now. */
    @JvmStatic
    @Synchronized
    fun prepare() {
        ready = true
        pending.forEach { Log.w(TAG, it) }
        pending.clear()
    }

    /** Reports one hang, with the main thread's stack at the time it was found. */
    @JvmStatic
    @Synchronized
    fun report(trace: String) {
        if (ready) Log.w(TAG, trace) else pending.add(trace)
    }
}
