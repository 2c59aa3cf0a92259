package util.random;

import java.util.Random;

/**
 * What item orders are drawn from: one shared random, and the factorials 0! to 20! (all that fit
 * in a long), which number the orders of up to 20 items.
 */
public final class Permutations {
    public static final Random random = new Random();
    public static final long[] factorials = new long[21];

    static {
        factorials[0] = 1L;
        for (int n = 1; n < factorials.length; n++) {
            factorials[n] = factorials[n - 1] * n;
        }
    }

    private Permutations() {
    }
}
