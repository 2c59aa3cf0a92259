package app.anim.state

/**
 * How one float component animates from an initial to a target value with an initial velocity:
 * its duration, and its value and velocity at a play time (all times in nanoseconds).
 */
interface KeyframeProvider {
    fun durationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long

    fun valueAt(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun velocityAt(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    /** The velocity once the animation has ended. */
    fun endVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float
}
