package snapping

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps a horizontal list to a row once the driver stops scrolling and zooms the rows by their
 * distance from where they settle. [settlePosition] gives, on first use, the function that tells
 * the x at which a row's start edge settles; [zoom] maps that distance, as a share of the list's
 * width, to the row's scale.
 */
class SnapBehavior(
    val target: SnapTarget,
    val settlePosition: () -> Any,
    val zoom: (Float) -> Float
) : RecyclerView.OnScrollListener() {

    private val settleX: (RecyclerView, View) -> Int by lazy {
        @Suppress("UNCHECKED_CAST")
        settlePosition() as (RecyclerView, View) -> Int
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val width = recyclerView.width
        if (width == 0) return
        for (i in 0 until recyclerView.childCount) {
            val row = recyclerView.getChildAt(i)
            val distance = abs(row.left - settleX(recyclerView, row)).toFloat() / width
            val scale = zoom(distance)
            row.scaleX = scale
            row.scaleY = scale
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val row = when (target) {
            SnapTarget.NEAREST_CENTER -> nearestToCenter(recyclerView)
        } ?: return
        val offset = row.left - settleX(recyclerView, row)
        if (offset != 0) {
            recyclerView.smoothScrollBy(offset, 0)
        }
    }

    private fun nearestToCenter(list: RecyclerView): View? {
        val center = (list.paddingLeft + list.width - list.paddingRight) / 2
        var nearest: View? = null
        var best = Int.MAX_VALUE
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val distance = abs((row.left + row.right) / 2 - center)
            if (distance < best) {
                best = distance
                nearest = row
            }
        }
        return nearest
    }
}
