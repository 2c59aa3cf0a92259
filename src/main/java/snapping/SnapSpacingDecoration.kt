package snapping

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import express.libya.driver.R

/**
 * Spaces the rows of a snapping horizontal list by size_M. With FREE_TO_CENTER_VIEW the first row
 * gets room before it and the last row after it, so that each can reach the middle of the list.
 * The room follows the row's width, which is known once the row has been laid out (the ladder
 * lays the list out again whenever scrolling stops).
 */
class SnapSpacingDecoration(resources: Resources, val type: SnapType) : RecyclerView.ItemDecoration() {
    private val spacing = resources.getDimensionPixelSize(R.dimen.size_M)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        val edge = when (type) {
            SnapType.FREE_TO_CENTER_VIEW ->
                maxOf(spacing, (parent.width - parent.paddingLeft - parent.paddingRight - view.width) / 2)
        }
        outRect.left = if (position == 0) edge else spacing / 2
        outRect.right = if (position == last) edge else spacing / 2
    }
}
