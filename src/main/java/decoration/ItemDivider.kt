package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

import express.libya.driver.R

import fb0.PairComparisonFunction

import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class ItemDivider @JvmOverloads constructor(context: Context,
                                            insetStartRes: Int? = null,
                                            val canDrawOnTopEdge: (prev: ViewHolder?, curr: ViewHolder) -> Boolean = PairComparisonFunction(17),
                                            private val drawEdgeLines: EdgeLines = EdgeLines.NONE) : ItemDecoration() {
    private val paint: Paint
    val insetStart: Int

    /**
     * The call form with the top-edge test left null (the default test, which always passes) and
     * the defaulted arguments marked in [defaultsMask]: the edge lines are not given, so none are
     * drawn.
     */
    constructor(context: Context, insetStartRes: Int?, canDrawOnTopEdge: ((ViewHolder?, ViewHolder) -> Boolean)?, defaultsMask: Int) :
        this(context, insetStartRes, canDrawOnTopEdge ?: PairComparisonFunction(17), EdgeLines.NONE)

    init {
        paint = Paint().apply {
            context.getColor(R.color.technical_divider_color).let {
                color = it
            }
            strokeWidth = context.resources.getDimension(R.dimen.contour_size_XS)
        }
        // Without a resource the inset is 0, so lines span the full padded width.
        insetStart = insetStartRes?.run {
            context.resources.getDimensionPixelOffset(this)
        } ?: 0
    }

    /**
     * Scales the paint's current alpha by the child's alpha for one draw, then restores it. For
     * example, 255 × 0.5 gives 127.
     */
    private fun Paint.drawWithAlpha(alpha: Float, actions: (Paint) -> Unit) {
        val oldAlpha = this.alpha
        val newAlpha = (oldAlpha * alpha).toInt().coerceIn(0, 255)
        this.alpha = newAlpha
        actions(this)
        this.alpha = oldAlpha
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: State) {
        val parentLeft = parent.paddingLeft
        val parentRight = parent.width - parent.paddingRight
        val itemCount = parent.adapter?.itemCount ?: 0
        val childCount = parent.childCount
        val drawTop = when (drawEdgeLines) {
            EdgeLines.TOP, EdgeLines.TOP_AND_BOTTOM -> true
            else -> false
        }
        val drawBottom = when (drawEdgeLines) {
            EdgeLines.BOTTOM, EdgeLines.TOP_AND_BOTTOM -> true
            else -> false
        }
        var prev : ViewHolder? = null
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Throws if getChildViewHolder returns null for an attached child.
            val holder = parent.getChildViewHolder(child)!!

            // A top line needs the predicate to pass for this child and its predecessor. When the
            // position is 0, it also needs top edge lines enabled.
            if ((canDrawOnTopEdge(prev, holder) && (drawTop || holder.absoluteAdapterPosition != 0))) {
                // Adding translationY keeps the line attached to a child that is being moved.
                val y = child.top + child.translationY
                paint.drawWithAlpha(child.alpha, DividerDrawAction(canvas, parentLeft, this, y, parentRight, 0))
            }
            // Draws only under the child whose position equals the last adapter index. A missing
            // adapter counts as 0 items, making that index -1.
            if (drawBottom && holder.absoluteAdapterPosition == itemCount - 1) {
                paint.drawWithAlpha(child.alpha, DividerDrawAction(canvas, parentLeft, this, child.bottom + child.translationY, parentRight, 1))
            }

            prev = holder
        }
    }
}
