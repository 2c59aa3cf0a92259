/*
 * Draws a copy of the current section's header pinned over a grouped RecyclerView. onDrawOver
 * takes the first visible child, walks back to the nearest group header row, and gets that
 * header's view from headerView. It then draws the view, shifted up when the next visible header
 * overlaps it. headerView keeps a single holder, makes a new one only when the view type changes,
 * and rebinds and remeasures only when the header position or parent width changes.
 */
package app.adapter.grouped

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of a grouped list pinned while its items scroll
 * under it; the next section's header pushes it up as it arrives.
 */
class HeaderDecoration(@JvmField val adapter: GroupedAdapter) : RecyclerView.ItemDecoration() {

    /**
     * The one holder reused for every pinned header, replaced when the needed view type differs.
     */
    private var headerHolder: RecyclerView.ViewHolder? = null
    /**
     * Position last bound into headerHolder; reset to NO_POSITION with a new holder so that holder
     * is always bound before use.
     */
    private var headerPosition = RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val top = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(top)
        if (position == RecyclerView.NO_POSITION || position >= adapter.rowCount) {
            return
        }
        var header = position
        // Stops at row 0 even when it is not a header, so row 0 is then drawn. Example: first
        // child at 7 with the header at 4 walks 7, 6, 5, 4.
        while (header > 0 && !adapter.isGroupHeaderRow(header)) {
            header--
        }
        val view = headerView(parent, header)
        // The next header, when it reaches the pinned one, pushes it up.
        var offset = 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition != RecyclerView.NO_POSITION && childPosition < adapter.rowCount &&
                adapter.isGroupHeaderRow(childPosition)
            ) {
                // Example: pinned height 60 and next header top 40 give offset -20, moving the
                // pinned header up 20 px.
                if (child.top < view.height) {
                    offset = child.top - view.height
                }
                break
            }
        }
        c.save()
        c.translate(0f, offset.toFloat())
        view.draw(c)
        c.restore()
    }

    private fun headerView(parent: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val rvAdapter = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val viewType = rvAdapter.getItemViewType(position)
        var holder = headerHolder
        if (holder == null || holder.itemViewType != viewType) {
            holder = rvAdapter.createViewHolder(parent, viewType)
            headerHolder = holder
            headerPosition = RecyclerView.NO_POSITION
        }
        val view = holder.itemView
        if (headerPosition != position || view.width != parent.width) {
            rvAdapter.bindViewHolder(holder, position)
            headerPosition = position
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            // Width is exactly the parent's, while an unspecified height lets the header take its
            // own height.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val params = view.layoutParams
            val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight,
                params?.width ?: ViewGroup.LayoutParams.MATCH_PARENT)
            val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom,
                params?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
            view.measure(childWidth, childHeight)
            // Laid out at 0,0 because the view is only drawn onto the canvas, never added to the
            // parent.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return view
    }
}
