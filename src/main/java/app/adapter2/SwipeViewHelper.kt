package app.adapter2

import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import express.libya.driver.R
import kotlin.math.min
import l5.c0_2

class SwipeViewHelper(private val background: Drawable) {

    /**
     * Offsets of zero or more draw nothing; only leftward swipes get a background.
     */
    fun drawUnderlay(c: Canvas, itemView: View, swipeOffset: Float) {
        // Draw the background behind a view swiped to the left
        if (swipeOffset < 0f) {
            // Past half the width the bounds are extended left by the offset; otherwise they match
            // the item exactly.
            if (-swipeOffset > itemView.width / 2) {
                background.setBounds(itemView.left + swipeOffset.toInt(), itemView.top, itemView.right, itemView.bottom)
            } else {
                background.setBounds(itemView.left, itemView.top, itemView.right, itemView.bottom)
            }
            // Opaque until the offset passes half the width, then fades to 0 at the full width.
            // E.g. width 400: -200 gives 255, -300 gives 127, -400 gives 0.
            background.alpha = ((min(swipeOffset + itemView.width / 2f, 0f) / (itemView.width / 2f) + 1).coerceIn(0f, 1f) * 255).toInt()
            background.draw(c)
        }
    }

    companion object {

        /**
         * Passes any saved elevation to c0_2.j, clears the tag so the next swipe saves afresh, and
         * resets translation and alpha.
         */
        @JvmStatic
        fun clearView(view: View) {
            val tag = view.getTag(R.id.item_touch_helper_previous_elevation)
            if (tag is Float) {
                c0_2.j(view, tag)
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null)
            view.translationX = 0f
            view.translationY = 0f
            view.alpha = 1.0f
        }

        /**
         * Should be called when the view is being swiped to update the UI
         * accordingly.
         *
         * @param view      The View that is being swiped
         * @param dX        Horizontal translation of the view
         * @param dY        Vertical translation of the view
         * @param isCurrentlyActive `true` to raise the view's elevation while it is swiped
         * (outside night mode), `false` otherwise.
         * @see clearView
         */
        @JvmStatic
        fun applySwipeTranslation(view: View, dX: Float, dY: Float, isCurrentlyActive: Boolean) {
            if (isCurrentlyActive) {
                val originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation)
                // Only the first active call saves the elevation; later calls see the tag and do
                // not raise it again.
                if (originalElevation == null) {
                    // In night mode nothing is saved or raised, so clearView leaves the elevation
                    // alone.
                    if (view.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES) {
                        val previousElevation = c0_2.e(view)
                        c0_2.j(view, view.elevation + 1f)
                        view.setTag(R.id.item_touch_helper_previous_elevation, previousElevation)
                    }
                }
            }
            view.translationX = dX
            view.translationY = dY
            // Same fade as the underlay: fully opaque until dX passes minus half the view width.
            view.alpha = (min(dX + view.width / 2f, 0f) / (view.width / 2f) + 1).coerceIn(0f, 1f)
        }
    }
}
