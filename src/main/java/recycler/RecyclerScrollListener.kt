package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs onReachEnd whenever a scroll leaves the list unable to scroll further down (or further
 * along, for a horizontal list), so more rows can be loaded.
 */
class RecyclerScrollListener(val onReachEnd: Runnable) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val atEnd = if (dy != 0 || dx == 0) {
            !recyclerView.canScrollVertically(1)
        } else {
            !recyclerView.canScrollHorizontally(1)
        }
        if (atEnd) {
            onReachEnd.run()
        }
    }
}
