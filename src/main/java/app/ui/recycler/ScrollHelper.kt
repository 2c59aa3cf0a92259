package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * How a list scrolls to a row and which row counts as the visible one.
 */
interface ScrollHelper {
    fun scrollToPosition(position: Int, list: RecyclerView)

    /** -1 when no row is visible. */
    fun findVisiblePosition(layoutManager: RecyclerView.LayoutManager): Int
}
