package spring

import android.animation.ValueAnimator
import android.os.Build
import android.os.SystemClock
import android.view.Choreographer
import app.consumers.DispatchRunnable

/**
 * Drives the spring animations of one thread: while any is registered it asks the Choreographer
 * for a frame and advances them all in it (DispatchRunnable kind 11). Finished animations are
 * nulled in callbacks and compacted after the frame (listDirty).
 */
class AnimationScheduler {
    /** The owner of the frame loop; its handler is the scheduler the frame runnable advances. */
    class Host(@JvmField val handler: Any)

    /** Hands out the thread's Choreographer. */
    class FrameProvider {
        @JvmField
        val choreographer: Any = Choreographer.getInstance()
    }

    /** Follows the system animator duration scale (API 33 and above can listen to changes). */
    inner class ScaleListener {
        private var listener: Any? = null

        fun register() {
            if (Build.VERSION.SDK_INT >= 33 && listener == null) {
                val l = ValueAnimator.DurationScaleChangeListener { scale -> durationScale = scale }
                ValueAnimator.registerDurationScaleChangeListener(l)
                listener = l
            }
        }

        fun unregister() {
            val l = listener
            if (Build.VERSION.SDK_INT >= 33 && l != null) {
                ValueAnimator.unregisterDurationScaleChangeListener(l as ValueAnimator.DurationScaleChangeListener)
                listener = null
            }
        }
    }

    @JvmField
    val host = Host(this)
    @JvmField
    val callbacks = ArrayList<SpringMotion?>()
    /** Start time (uptime ms) of the animations that wait before their first frame. */
    @JvmField
    val delayedStartTimes = HashMap<SpringMotion, Long>()
    @JvmField
    var listDirty = false
    @JvmField
    val frameRunnable: Runnable = DispatchRunnable(this, 11)
    @JvmField
    val scaleListener = ScaleListener()
    val frameProvider: FrameProvider by lazy(LazyThreadSafetyMode.NONE) { FrameProvider() }

    /** The animator duration scale; 0 makes every spring settle at once. */
    var durationScale: Float = if (Build.VERSION.SDK_INT >= 26) ValueAnimator.getDurationScale() else 1.0f

    /** Registers an animation, starting the frame loop if it was idle. */
    fun add(animation: SpringMotion, delayMillis: Long) {
        if (callbacks.isEmpty()) {
            (frameProvider.choreographer as Choreographer).postFrameCallback(FrameCallbackAdapter(frameRunnable))
            scaleListener.register()
        }
        if (!callbacks.contains(animation)) {
            callbacks.add(animation)
        }
        if (delayMillis > 0) {
            delayedStartTimes[animation] = SystemClock.uptimeMillis() + delayMillis
        }
    }
}
