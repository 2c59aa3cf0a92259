package app.anim.state

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

/** Reads animation settings from the coroutine context an animation runs in. */
object AnimationUtils2 {

    /** The system animation duration scale; 1 when the context sets none. */
    @JvmStatic
    fun durationScale(context: CoroutineContext): Float =
        context[MotionDurationScale]?.scaleFactor ?: 1f

    /** The frame clock that paces the animation; the context must provide one. */
    @JvmStatic
    fun fromContext(context: CoroutineContext): MonotonicFrameClock =
        context[MonotonicFrameClock]
            ?: throw IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext")
}
