/*
 * Centres rows horizontally in a RecyclerView: scrollToPosition gives the layout manager a smooth
 * scroller that lines a row's centre up with the list's padded centre, and findVisiblePosition
 * measures each attached child against that same centre, so a finished scroll reports the row it
 * targeted.
 */
package items

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ScrollHelper
import kotlin.math.abs

/**
 * Scrolling of a snapping list: a row is scrolled to the middle of the list, and the visible row
 * is the one nearest to the middle.
 */
class ItemCallback : ScrollHelper {

    override fun scrollToPosition(position: Int, list: RecyclerView) {
        val layoutManager = list.layoutManager ?: return
        val scroller = object : LinearSmoothScroller(list.context) {
            // The shift that moves the row's centre onto the box's centre, ignoring
            // snapPreference; for a box 0..1000 and a row at 100..300 it gives 500 - 200 = 300.
            override fun calculateDtToFit(
                viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
            ): Int = (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        }
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)
    }

    override fun findVisiblePosition(layoutManager: RecyclerView.LayoutManager): Int {
        // Only a LinearLayoutManager is measured; any other manager, or one with no attached
        // children, yields NO_POSITION.
        val linear = layoutManager as? LinearLayoutManager ?: return RecyclerView.NO_POSITION
        val center = (linear.paddingLeft + linear.width - linear.paddingRight) / 2
        var nearest = RecyclerView.NO_POSITION
        var best = Int.MAX_VALUE
        for (i in 0 until linear.childCount) {
            val row = linear.getChildAt(i) ?: continue
            val distance = abs((linear.getDecoratedLeft(row) + linear.getDecoratedRight(row)) / 2 - center)
            // The strict comparison keeps the first child scanned when two are equally far from
            // the centre.
            if (distance < best) {
                best = distance
                nearest = linear.getPosition(row)
            }
        }
        return nearest
    }
}
