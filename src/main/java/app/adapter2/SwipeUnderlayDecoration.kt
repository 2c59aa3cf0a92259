/*
 * Plays a one-off swipe hint on the first visible row. A ValueAnimator pair moves swipeOffset left
 * and back. On each decoration draw, the underlay is painted from that offset and the row is
 * translated to match. The draw then requests another decoration pass.
 */
package app.adapter2

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import y6.e0_2
import y6.r0_2

class SwipeUnderlayDecoration(
    @JvmField val recyclerView: RecyclerView,
    private val underSwipeDrawable: Drawable) : e0_2() {

    /** The helper is made on first use; AnimatorCallback reads it when the hint animation ends. */
    @JvmField val helperLazy = lazy { SwipeViewHelper(underSwipeDrawable) }
    private val helper by helperLazy
    //TODO: shouldn't holders be positioned statically?
    @JvmField val swipeViewHolder = recyclerView.findViewHolderForAdapterPosition(0) ?: throw IllegalArgumentException()
    @JvmField val itemView = swipeViewHolder.itemView

    private val animatorSet = AnimatorSet()
    var swipeOffset: Float = 0.0f

    init {
        // The hint slides left by a fifth of the row width; for a 500 px row deltaXMax is -100.
        // Width is read here, so a row not yet measured (width 0) gives a zero-length slide.
        val deltaXMax = -itemView.width * 0.2f
        val valueAnimator = ValueAnimator.ofFloat(0.0f, deltaXMax).apply {
            duration = 750
            addUpdateListener(::onUpdate)
        }

        val revertAnimator = ValueAnimator.ofFloat(deltaXMax, 0.0f).apply {
            duration = 375
            addUpdateListener(::onUpdate)
        }

        // The slide-out (750 ms) runs first and the return (375 ms) only after it ends, so one
        // full hint lasts 1125 ms and finishes at offset 0.
        animatorSet.playSequentially(valueAnimator, revertAnimator)
    }

    /**
     * Passing true raises the row's elevation once outside night mode; the saved tag stops later
     * frames from raising it again. Invalidating at the end keeps frames coming, so the underlay
     * tracks swipeOffset as it changes.
     */
    override fun e(c: Canvas, parent: RecyclerView, state: r0_2) {
        helper.drawUnderlay(c, itemView, swipeOffset)
        SwipeViewHelper.applySwipeTranslation(itemView, swipeOffset, 0.0f, true)
        // Invalidate the item decorations so the underlay is redrawn
        recyclerView.invalidateItemDecorations()
    }

    private fun onUpdate(animator: ValueAnimator) {
        // Both animators report here, so swipeOffset always holds whichever of them is currently
        // running.
        swipeOffset = animator.animatedValue as Float
    }
}
