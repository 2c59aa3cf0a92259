package scheduling

import android.os.Handler
import android.os.Looper

/**
 * A task run once after a delay on the main thread; scheduling again replaces the pending run.
 */
class DelayedTask(@JvmField val task: Any?) {
    private val handler = Handler(Looper.getMainLooper())
    private val runner = Runnable { (task as Runnable).run() }

    fun schedule(delayMs: Long) {
        handler.removeCallbacks(runner)
        handler.postDelayed(runner, delayMs)
    }
}
