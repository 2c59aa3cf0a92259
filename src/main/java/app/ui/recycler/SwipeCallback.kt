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
import app.states.SwipeDirection
import listitems.ItemKey
import java.util.function.BiConsumer

class SwipeCallback(val owner: BaseListView, val underSwipeDrawable: Drawable) :
    ItemTouchHelper.Callback() {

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
        SwipeViewHelper.clearView(itemView)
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

    /** Rows are never dragged, so a move is never made. */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    /**
     * Called once the swiped row has left the screen: the owner's selection listener gets the
     * row's key and the way it went. A row that lost its place meanwhile is not reported.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        @Suppress("UNCHECKED_CAST")
        val listener = owner.selectionListener as BiConsumer<ItemKey, SwipeDirection>? ?: return
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val way = if (direction == ItemTouchHelper.LEFT) SwipeDirection.LEFT else SwipeDirection.RIGHT
        listener.accept(owner.adapter.getRowItem(position), way)
    }

    /** A row that is not selectable never goes off by a swipe: let go, it comes back. */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float =
        if ((viewHolder as? SelectableHolder)?.isSelectable == false) Float.MAX_VALUE
        else super.getSwipeThreshold(viewHolder)

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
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
            SwipeViewHelper.applySwipeTranslation(itemView, dX, dY, false)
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

            SwipeViewHelper.applySwipeTranslation(itemView, (-itemView.width / 2).toFloat(), dY, isCurrentlyActive)
            return
        }
        SwipeViewHelper.applySwipeTranslation(itemView, dX, dY, isCurrentlyActive)

    }
}
