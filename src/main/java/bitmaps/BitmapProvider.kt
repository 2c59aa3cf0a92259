package bitmaps

import android.graphics.Bitmap

/** Hands out bitmaps for drawing and takes them back; the trim calls let it free what it keeps. */
interface BitmapProvider {
    fun createBitmap(width: Int, height: Int): Bitmap

    fun createBitmapWithConfig(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun recycleBitmap(bitmap: Bitmap)

    /** The system asks to free memory; level is a ComponentCallbacks2 trim level. */
    fun onTrimLevel(level: Int)

    fun onClear()
}
