/*
 * Draws one horizontal divider line at height y from left to right, both ends pulled inward by the
 * divider's insetStart; it is passed as a paint action so the caller controls alpha.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint

class DividerDrawAction(private val canvas: Canvas,
                        private val left: Int,
                        private val divider: ItemDivider,
                        private val y: Float,
                        private val right: Int,
                        private val kind: Int) : (Paint) -> Unit {
    override fun invoke(paint: Paint) {
        // Every kind value draws the same line.
        when (kind) {
            0 -> drawLine(paint)
            else -> drawLine(paint)
        }
    }

    private fun drawLine(paint: Paint) {
        canvas.drawLine(left + divider.insetStart.toFloat(), y, right - divider.insetStart.toFloat(), y, paint)
    }
}
