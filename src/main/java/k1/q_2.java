package k1;

/**
 * How a vector value moves from start to end, all components at once: a whether it never ends,
 * b its duration in nanoseconds, d the value and m the velocity at a time, g the velocity at the
 * end.
 */
public interface q_2 {
    boolean a();

    long b(p_2 start, p_2 end, p_2 velocity);

    p_2 d(long timeNanos, p_2 start, p_2 end, p_2 velocity);

    p_2 g(p_2 start, p_2 end, p_2 velocity);

    p_2 m(long timeNanos, p_2 start, p_2 end, p_2 velocity);
}
