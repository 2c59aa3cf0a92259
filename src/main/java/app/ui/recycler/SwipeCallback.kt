package app.ui.recycler

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.SwipeDisabledHolder
import app.adapter2.SwipeViewHelper
import app.presentation.binding.SelectableHolder
import app.touch.CompositeItemTouchCallback

class SwipeCallback(val owner: BaseListView, val underSwipeDrawable: Drawable) :
    CompositeItemTouchCallback() {

    init {
        maxDragScrollPerFrame = -1
    }

    /**
     * CLEAR erases pixels instead of painting over them.
     */
    val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    /**
     * The helper is created on its first use.
     */
    val uiUtil by lazy { SwipeViewHelper(underSwipeDrawable) }

    /**
     * Runs when a swipe ends or is cancelled, and restores the activation and translation.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val itemView = viewHolder.itemView
        itemView.isActivated = false
        uiUtil.resetView(itemView)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        // Drag is always off. Swipe is left only, and none for SwipeDisabledHolder.
        val swipeFlags = when (viewHolder) {
            is SwipeDisabledHolder -> 0
            else -> ItemTouchHelper.LEFT
        }

        return makeMovementFlags(0, swipeFlags)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean,
    ) {
        val itemView = viewHolder.itemView
        // The activated state follows whether the user is still touching the item.
        itemView.isActivated = isCurrentlyActive

        // Reset the canvas if we are aborting swipe
        if (dX == 0f && !isCurrentlyActive) {
            canvas.drawRect(
                itemView.right + dX, itemView.top.toFloat(),
                itemView.right.toFloat(), itemView.bottom.toFloat(),
                clearPaint,
            )
            uiUtil.applySwipeTranslation(itemView, dX, dY, false)
            return
        }

        uiUtil.drawUnderlay(canvas, itemView, dX)

        // Items that are not selectable stop the swipe and stay at half the width
        if ((viewHolder as? SelectableHolder)?.let { !it.isSelectable } == true &&
            itemView.width / 2 < -dX
        ) {
            // For an item 400 px wide, a drag past 200 px left stops the swipe and pins the item
            // at -200.
            owner.stopSwipe(viewHolder)

            uiUtil.applySwipeTranslation(itemView, (-itemView.width / 2).toFloat(), dY, isCurrentlyActive)
            return
        }
        uiUtil.applySwipeTranslation(itemView, dX, dY, isCurrentlyActive)

    }
}
