package keyframes

import app.anim.state.KeyframeSet

/**
 * Runs an animation of several components from initialValue to targetValue: its length and, at a
 * play time in nanoseconds, the value and velocity of every component.
 */
interface KeyframeEvaluator {
    fun computeMaxDuration(initialValue: KeyframeSet, targetValue: KeyframeSet, initialVelocity: KeyframeSet): Long

    fun updateValue(playTimeNanos: Long, initialValue: KeyframeSet, targetValue: KeyframeSet, initialVelocity: KeyframeSet): KeyframeSet

    fun updateVelocity(playTimeNanos: Long, initialValue: KeyframeSet, targetValue: KeyframeSet, initialVelocity: KeyframeSet): KeyframeSet

    fun updateEndVelocity(initialValue: KeyframeSet, targetValue: KeyframeSet, initialVelocity: KeyframeSet): KeyframeSet
}
