package k1;

/**
 * A spring that moves a float to its target: critically damped (damping ratio 1: it overshoots at most once and never oscillates), as
 * stiff as stiffness. It counts as settled once it stays within visibilityThreshold of the
 * target.
 */
public final class y_2 implements x_2 {
    public final float stiffness;
    public final float visibilityThreshold;

    public y_2(float stiffness, float visibilityThreshold) {
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    /**
     * The displacement from the target (index 0) and the velocity (index 1) after seconds, from a
     * start displacement and velocity: x(t) = (A + Bt)·e^(-ωt) with ω = √stiffness, A the start
     * displacement and B = velocity + ωA.
     */
    private double[] state(double displacement, double velocity, double seconds) {
        double naturalFreq = Math.sqrt(stiffness);
        double coeffB = velocity + naturalFreq * displacement;
        double decay = Math.exp(-naturalFreq * seconds);
        double position = (displacement + coeffB * seconds) * decay;
        return new double[]{position, position * -naturalFreq + coeffB * decay};
    }

    /**
     * The first whole millisecond from which the displacement stays within visibilityThreshold.
     * The spring turns at most once, at t = 1/ω - A/B; from then on its displacement only shrinks,
     * so the scan starts there (and ends at 60 s at the latest).
     */
    @Override
    public long durationNanos(float initialValue, float targetValue, float initialVelocity) {
        double displacement = initialValue - targetValue;
        double naturalFreq = Math.sqrt(stiffness);
        double coeffB = initialVelocity + naturalFreq * displacement;
        double turn = coeffB != 0 ? 1 / naturalFreq - displacement / coeffB : 0;
        for (long millis = Math.max(0L, (long) Math.ceil(turn * 1000)); millis < 60_000L; millis++) {
            if (Math.abs(state(displacement, initialVelocity, millis / 1000.0)[0]) < visibilityThreshold) {
                return millis * 1_000_000L;
            }
        }
        return 60_000L * 1_000_000L;
    }

    @Override
    public float valueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        double[] now = state(initialValue - targetValue, initialVelocity, playTimeNanos / 1e9);
        return (float) (now[0] + targetValue);
    }

    @Override
    public float velocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        double[] now = state(initialValue - targetValue, initialVelocity, playTimeNanos / 1e9);
        return (float) now[1];
    }

    /** A spring comes to rest at its target. */
    @Override
    public float endVelocity(float initialValue, float targetValue, float initialVelocity) {
        return 0f;
    }
}
