package app.watchdog

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger

/**
 * Watches the main thread: each run of [checkTask] posts a tick to it and counts the checks the
 * last tick has been waiting. A tick waiting [HANG_CHECKS] checks (5 s at one check each 500 ms)
 * is a hang, reported once to [Watchdog].
 */
object WatchdogMonitor {
    private const val HANG_CHECKS = 10

    /** Checks the current tick has been waiting for the main thread. */
    @JvmField
    val counter = AtomicInteger()

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    @Volatile
    private var tickPending = false
    private val tick = Runnable {
        tickPending = false
        counter.set(0)
    }

    @JvmField
    val checkTask = Runnable {
        if (!tickPending) {
            tickPending = true
            mainHandler.post(tick)
        } else if (counter.incrementAndGet() == HANG_CHECKS) {
            val main = Looper.getMainLooper().thread
            Watchdog.report("Main thread not responding:\n" + main.stackTrace.joinToString("\n") { "\tat $it" })
        }
    }
}
