/*
 * Bridges coroutines to animation: collectFrames awaits one frame after another on the context's
 * frame clock and hands each frame a step built from the shared animation state, while
 * collectValue animates a float target to a value under a motion spec.
 */
package app.actions

import app.anim.state.AnimationUtils2
import app.anim.state.FrameAnimationState
import app.anim.state.FrameStep
import app.anim.state.MotionSpec
import app.anim.state.ValueHolder
import coroutines.CoroutineBuilders
import fb0.d0_2
import kotlin.coroutines.coroutineContext
import runtime.ViewEvents
import websocket.AnimationTarget

internal class AnimationCollector {
    suspend fun d0_2.collectFrames(
        animationScope: FrameAnimationState,
    ) {
        // The scale is read once before the loop, so a change made while frames are running does
        // not reach later steps.
        val durationScale = AnimationUtils2.durationScale(C())
        // one step per frame of the context's clock while the scope is active
        while (CoroutineBuilders.isActive(this)) {
            ViewEvents.frameClock(coroutineContext).awaitFrame(FrameStep(animationScope, durationScale))
        }
    }

    suspend fun collectValue(
        valueHolder: AnimationTarget,
        value: Float,
        spec: MotionSpec,
    ) {
        @Suppress("UNCHECKED_CAST")
        (valueHolder.animatable as ValueHolder<Float>).animateTo(value, spec)
    }
}
