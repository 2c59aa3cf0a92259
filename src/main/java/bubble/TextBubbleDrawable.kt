/*
 * Draws a tinted bubble in three steps: the mask is painted, its painted pixels are recoloured
 * with color, and the shadow goes on top. Both layers always get the same bounds through
 * setBounds. Setting color invalidates the drawable, so the next draw uses the new colour.
 */
package bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import express.libya.driver.R

/**
 * The speech-bubble background of a map marker's text: the bubble's nine-patch shape filled with
 * [color], over its shadow. Its padding keeps the text inside the bubble's outline.
 */
class TextBubbleDrawable(context: Context) : Drawable() {
    private val mask: Drawable = context.getDrawable(R.drawable.amu_bubble_mask)!!
    private val shadow: Drawable = context.getDrawable(R.drawable.amu_bubble_shadow)!!

    var color: Int = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        mask.draw(canvas)
        // SRC_IN keeps the colour only where the mask already painted, so the fill takes the
        // bubble's shape.
        canvas.drawColor(color, PorterDuff.Mode.SRC_IN)
        shadow.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        throw UnsupportedOperationException()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        throw UnsupportedOperationException()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Both layers get identical bounds, so the shadow lines up with the mask.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        mask.setBounds(left, top, right, bottom)
        shadow.setBounds(left, top, right, bottom)
    }

    override fun setBounds(bounds: Rect) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    /**
     * The padding comes from the mask's nine-patch, and the result tells whether it has any.
     */
    override fun getPadding(padding: Rect): Boolean = mask.getPadding(padding)
}
