package decode

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapRecycler

/**
 * Told the steps of decoding an image: once its bounds are read, and once the bitmap is decoded
 * (null when decoding failed), with the pool a failed bitmap goes back to.
 */
interface DecodeListener {
    fun onBoundsObtained()

    fun onDecoded(bitmap: Bitmap?, pool: BitmapRecycler)
}
