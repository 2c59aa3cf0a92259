package db0;

/**
 * Helpers for durations kept as one long: the value shifted left by one, with the low bit set
 * when the value is in milliseconds and clear when it is in nanoseconds.
 */
public final class d_2 {
    private d_2() {
    }

    /** The duration in whole milliseconds. */
    public static long e(long duration) {
        long value = duration >> 1;
        return (duration & 1L) == 1L ? value : value / 1_000_000L;
    }
}
