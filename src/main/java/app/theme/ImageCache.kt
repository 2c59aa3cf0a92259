/*
 * Draws stop markers: the ic_stop drawable with a white bold label centred on it. Bitmaps are kept
 * by label in a map that nothing here clears, so each distinct label is drawn once per cache.
 */
package app.theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import express.libya.driver.R

/**
 * Stop markers with a label (the stop's number) drawn on them. Each label's bitmap is drawn once
 * and kept for later rows.
 */
class ImageCache(private val context: Context) {

    private val bitmaps = HashMap<String, Bitmap>()

    fun getBitmap(key: String): Bitmap = bitmaps.getOrPut(key) { draw(key) }

    private fun draw(label: String): Bitmap {
        val marker = ContextCompat.getDrawable(context, R.drawable.ic_stop)!!
        // A drawable with no intrinsic size reports -1, and createBitmap throws on a size below 1,
        // so the bitmap is at least 1x1.
        val width = marker.intrinsicWidth.coerceAtLeast(1)
        val height = marker.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        marker.setBounds(0, 0, width, height)
        marker.draw(canvas)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            // The text is half the marker's height; for example, a 48 px marker gets 24 px text.
            textSize = height / 2f
            typeface = Typeface.DEFAULT_BOLD
        }
        // The ascent is negative and the descent positive, so subtracting half their sum centres
        // the glyphs vertically; for example, an ascent of -22 and a descent of 6 at height 48 put
        // the baseline at 24 + 8 = 32.
        canvas.drawText(label, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2f, paint)
        return bitmap
    }
}
