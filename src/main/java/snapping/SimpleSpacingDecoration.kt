package snapping

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import express.libya.driver.R

/**
 * Spaces the rows of a horizontal list by size_M, with [edgeSpacing] pixels more before the first
 * row and after the last one.
 */
class SimpleSpacingDecoration(resources: Resources, val edgeSpacing: Int) : RecyclerView.ItemDecoration() {
    private val spacing = resources.getDimensionPixelSize(R.dimen.size_M)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) spacing + edgeSpacing else spacing / 2
        outRect.right = if (position == state.itemCount - 1) spacing + edgeSpacing else spacing / 2
    }
}
