package m80;

/**
 * Range helpers for ints.
 */
public final class k_2 {

    private k_2() {
    }

    /** value kept inside [min, max]: below min gives min, above max gives max. */
    public static int c(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
}
