package spring

import android.view.Choreographer

/**
 * Runs a Runnable on the next display frame.
 */
class FrameCallbackAdapter(private val runnable: Runnable) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        runnable.run()
    }
}
