package core

import android.view.Surface
import imaging.ImageProxy
import java.util.concurrent.Executor

/**
 * An image reader as the camera code sees it: the surface the camera writes to and the images
 * that arrive on it.
 */
interface ImageReaderProxy {
    /** The newest image, dropping older ones; null when none is waiting. */
    fun getCurrentResult(): ImageProxy?

    /** The next image in order; null when none is waiting. */
    fun acquireNextImage(): ImageProxy?

    fun setOnImageAvailableListener(listener: OnImageAvailableListener, executor: Executor)

    fun clearOnImageAvailableListener()

    fun close()

    fun getHeight(): Int

    fun getWidth(): Int

    fun getImageFormat(): Int

    fun getMaxImages(): Int

    fun getSurface(): Surface
}
