/*
 * Adds spacing between the items of a linear list, either horizontal or vertical, with a separate
 * spacing at the two outer edges. Every item except the last gets the regular spacing on its
 * trailing side. The first item also gets firstSpacing on its leading side, and the last gets
 * lastSpacing on its trailing side. Which physical sides are leading and trailing follows the
 * layout direction for horizontal lists and reverseLayout for vertical ones.
 */
package app.ui.recycler

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import express.libya.driver.R
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State as RecyclerViewState

/**
 * Horizontal or vertical list spacing decoration
 */
class SpacingDecoration : ItemDecoration {
    val lastSpacing: Int
    /**
     * The first and last items share the outSpacing dimension. Without it, both edges are 0.
     */
    val firstSpacing: Int
    val spacing: Int

    /**
     * Equal inner spacing, zero-size outer spacing
     */
    constructor(`in`: Resources) : this(`in`, R.dimen.size_S, null)

    /**
     * @param res          resources
     * @param spacingRes   dimension for regular padding between items
     * @param outSpacing   separate dimension for spacing at the edges
     */
    constructor(res: Resources, spacingRes: Int, outSpacing: Int?) {
        spacing = res.getDimension(spacingRes).toInt()
        firstSpacing = if ((outSpacing != null)) res.getDimension(outSpacing).toInt() else 0
        lastSpacing = if ((outSpacing != null)) res.getDimension(outSpacing).toInt() else 0
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerViewState
    ) {
        // Positions of -1, such as views being removed, get no offsets.
        val pos = parent.getChildAdapterPosition(view)
        if (pos == -1) return
        val lm = parent.layoutManager as LinearLayoutManager
        val direction = lm.orientation
        val reverse = lm.reverseLayout
        val last = state.itemCount - 1

        val lastEdge: Int
        val firstEdge: Int
        // For example, with spacing 8, edges 16 and 3 items: position 0 gets 16 leading and 8
        // trailing, position 1 gets 0 and 8, and position 2 gets 0 and 16. A single item gets both
        // edge values.
        if ((pos == 0)) {
            firstEdge = firstSpacing
        } else {
            firstEdge = 0
        }
        if ((pos < last)) {
            lastEdge = spacing
        } else {
            lastEdge = lastSpacing
        }

        if ((direction == RecyclerView.HORIZONTAL)) {
            // In right-to-left layouts the leading side is the right, so the two values swap.
            if ((parent.layoutDirection == View.LAYOUT_DIRECTION_LTR)) {
                outRect.left = firstEdge
                outRect.right = lastEdge
            } else {
                outRect.left = lastEdge
                outRect.right = firstEdge
            }
        } else {
            // A reversed vertical list starts at the bottom, so the leading edge goes to bottom.
            if ((reverse)) {
                outRect.top = lastEdge
                outRect.bottom = firstEdge
            } else {
                outRect.top = firstEdge
                outRect.bottom = lastEdge
            }
        }
    }
}
