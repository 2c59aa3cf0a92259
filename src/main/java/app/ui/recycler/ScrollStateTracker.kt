/*
 * Debounces RecyclerView scroll-state changes, passing only idle to the consumer. It is sent 150
 * ms after the list goes idle, and any state change within that time cancels it.
 */
package app.ui.recycler

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.util.function.Consumer

class ScrollStateTracker(val scrollStateConsumer: Consumer<Int>) :
    RecyclerView.OnScrollListener() {
    val mainHandler = Handler(Looper.getMainLooper())
    val settleRunnable = Runnable { notifyScrollState(RecyclerView.SCROLL_STATE_IDLE) }
    var scrollState = 0
    override fun onScrollStateChanged(recycler: RecyclerView, newState: Int) {
        // Any new state cancels a pending idle report, so a fling started right after a stop
        // produces no report until it settles too.
        mainHandler.removeCallbacks(settleRunnable)
        if ((newState == RecyclerView.SCROLL_STATE_IDLE)) {
            mainHandler.postDelayed(settleRunnable, NOTIFICATION_DELAY)
        }
        scrollState = newState
    }

    private fun notifyScrollState(state: Int) {
        scrollStateConsumer.accept(state)
    }

    companion object {
        private val NOTIFICATION_DELAY = 150.toLong()
    }
}
