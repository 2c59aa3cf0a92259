package app.callback

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ScrollHelper

/**
 * Jumps straight to a row, and takes the first fully visible row as the visible one, or the
 * first partly visible row when none is fully shown.
 */
class DefaultScrollHelper : ScrollHelper {
    override fun scrollToPosition(position: Int, list: RecyclerView) {
        list.scrollToPosition(position)
    }

    override fun findVisiblePosition(layoutManager: RecyclerView.LayoutManager): Int {
        val linear = layoutManager as? LinearLayoutManager ?: return RecyclerView.NO_POSITION
        val complete = linear.findFirstCompletelyVisibleItemPosition()
        return if (complete != RecyclerView.NO_POSITION) complete else linear.findFirstVisibleItemPosition()
    }
}
