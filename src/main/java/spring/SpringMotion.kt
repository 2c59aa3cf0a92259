package spring

/**
 * A spring animation of one float value. The scheduler of its thread (handler()) advances it each
 * frame and passes every new value to setter; it ends once it rests at the spring's final position.
 */
class SpringMotion(@JvmField val spring: Spring, private val setter: (Float) -> Unit) {
    @JvmField
    var value = 0.0f
    @JvmField
    var velocity = 0.0f
    @JvmField
    var minValue = -Float.MAX_VALUE
    @JvmField
    var maxValue = Float.MAX_VALUE
    /** Uptime of the last frame, 0 before the first one. */
    @JvmField
    var lastFrameTime = 0L
    /** A new final position to move to, Float.MAX_VALUE if none. */
    @JvmField
    var pendingPosition = Float.MAX_VALUE
    /** Set to snap to the final position on the next frame. */
    @JvmField
    var endRequested = false
    @JvmField
    var running = false
    @JvmField
    var startValueSet = false
    @JvmField
    val endListeners = ArrayList<Any?>()

    fun applyValue(value: Float) {
        setter(value)
    }

    /** Starts animating from value towards the spring's final position after delayMillis. */
    fun start(delayMillis: Long) {
        if (!running) {
            running = true
            handler().add(this, delayMillis)
        }
    }

    /** A damped spring: stiffness and damping ratio, and the thresholds under which it rests. */
    class Spring(
        @JvmField var finalPosition: Double,
        private val stiffness: Double,
        private val dampingRatio: Double,
        minimumVisibleChange: Float,
    ) {
        @JvmField
        val valueThreshold = minimumVisibleChange * 0.75f
        @JvmField
        val velocityThreshold = valueThreshold * 62.5f

        /** Where a value with this velocity (per second) is after deltaT milliseconds. */
        fun advance(value: Float, velocity: Double, deltaT: Long): State {
            val t = deltaT / 1000.0
            val x0 = value - finalPosition
            val omega = Math.sqrt(stiffness)
            val x: Double
            val v: Double
            if (dampingRatio > 1.0) {
                val root = omega * Math.sqrt(dampingRatio * dampingRatio - 1.0)
                val gammaPlus = -dampingRatio * omega + root
                val gammaMinus = -dampingRatio * omega - root
                val b = (gammaMinus * x0 - velocity) / (gammaMinus - gammaPlus)
                val a = x0 - b
                x = a * Math.exp(gammaMinus * t) + b * Math.exp(gammaPlus * t)
                v = a * gammaMinus * Math.exp(gammaMinus * t) + b * gammaPlus * Math.exp(gammaPlus * t)
            } else if (dampingRatio == 1.0) {
                val a = x0
                val b = velocity + omega * x0
                val decay = Math.exp(-omega * t)
                x = (a + b * t) * decay
                v = (b - omega * (a + b * t)) * decay
            } else {
                val dampedOmega = omega * Math.sqrt(1.0 - dampingRatio * dampingRatio)
                val a = x0
                val b = (dampingRatio * omega * x0 + velocity) / dampedOmega
                val decay = Math.exp(-dampingRatio * omega * t)
                val cos = Math.cos(dampedOmega * t)
                val sin = Math.sin(dampedOmega * t)
                x = decay * (a * cos + b * sin)
                v = decay * (-dampingRatio * omega * (a * cos + b * sin) + dampedOmega * (b * cos - a * sin))
            }
            return State((x + finalPosition).toFloat(), v.toFloat())
        }
    }

    /** A value and its velocity after one step. */
    class State(@JvmField val value: Float, @JvmField val velocity: Float)

    companion object {
        private val schedulers = ThreadLocal<AnimationScheduler>()

        /** The scheduler of the calling thread. */
        fun handler(): AnimationScheduler {
            var scheduler = schedulers.get()
            if (scheduler == null) {
                scheduler = AnimationScheduler()
                schedulers.set(scheduler)
            }
            return scheduler
        }
    }
}
