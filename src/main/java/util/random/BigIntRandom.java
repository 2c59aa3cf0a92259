/*
 * Sets up a bounded pseudo-random source over BigInteger values. The constructor checks the
 * inclusive bound, seeds the state from System.nanoTime, and picks as limit the smallest power of
 * two above the bound. The count starts at zero and is kept, with initialSeed, alongside the
 * state, as IntRandom keeps them for its restart. The multiplier and increment hold the same
 * values that IntRandom.next uses inline.
 */
package util.random;

import java.math.BigInteger;

public final class BigIntRandom {
    public static final BigInteger MULTIPLIER = BigInteger.valueOf(1664525);
    public static final BigInteger INCREMENT = BigInteger.valueOf(1013904223);
    /**
     * Table of 2^0 through 2^64. The limit is taken from it, and because the bound is at most
     * Long.MAX_VALUE the search stops by 2^63, inside the table.
     */
    public static final BigInteger[] POWERS_OF_TWO = {BigInteger.ONE.shiftLeft(0), BigInteger.ONE.shiftLeft(1), BigInteger.ONE.shiftLeft(2), BigInteger.ONE.shiftLeft(3), BigInteger.ONE.shiftLeft(4), BigInteger.ONE.shiftLeft(5), BigInteger.ONE.shiftLeft(6), BigInteger.ONE.shiftLeft(7), BigInteger.ONE.shiftLeft(8), BigInteger.ONE.shiftLeft(9), BigInteger.ONE.shiftLeft(10), BigInteger.ONE.shiftLeft(11), BigInteger.ONE.shiftLeft(12), BigInteger.ONE.shiftLeft(13), BigInteger.ONE.shiftLeft(14), BigInteger.ONE.shiftLeft(15), BigInteger.ONE.shiftLeft(16), BigInteger.ONE.shiftLeft(17), BigInteger.ONE.shiftLeft(18), BigInteger.ONE.shiftLeft(19), BigInteger.ONE.shiftLeft(20), BigInteger.ONE.shiftLeft(21), BigInteger.ONE.shiftLeft(22), BigInteger.ONE.shiftLeft(23), BigInteger.ONE.shiftLeft(24), BigInteger.ONE.shiftLeft(25), BigInteger.ONE.shiftLeft(26), BigInteger.ONE.shiftLeft(27), BigInteger.ONE.shiftLeft(28), BigInteger.ONE.shiftLeft(29), BigInteger.ONE.shiftLeft(30), BigInteger.ONE.shiftLeft(31), BigInteger.ONE.shiftLeft(32), BigInteger.ONE.shiftLeft(33), BigInteger.ONE.shiftLeft(34), BigInteger.ONE.shiftLeft(35), BigInteger.ONE.shiftLeft(36), BigInteger.ONE.shiftLeft(37), BigInteger.ONE.shiftLeft(38), BigInteger.ONE.shiftLeft(39), BigInteger.ONE.shiftLeft(40), BigInteger.ONE.shiftLeft(41), BigInteger.ONE.shiftLeft(42), BigInteger.ONE.shiftLeft(43), BigInteger.ONE.shiftLeft(44), BigInteger.ONE.shiftLeft(45), BigInteger.ONE.shiftLeft(46), BigInteger.ONE.shiftLeft(47), BigInteger.ONE.shiftLeft(48), BigInteger.ONE.shiftLeft(49), BigInteger.ONE.shiftLeft(50), BigInteger.ONE.shiftLeft(51), BigInteger.ONE.shiftLeft(52), BigInteger.ONE.shiftLeft(53), BigInteger.ONE.shiftLeft(54), BigInteger.ONE.shiftLeft(55), BigInteger.ONE.shiftLeft(56), BigInteger.ONE.shiftLeft(57), BigInteger.ONE.shiftLeft(58), BigInteger.ONE.shiftLeft(59), BigInteger.ONE.shiftLeft(60), BigInteger.ONE.shiftLeft(61), BigInteger.ONE.shiftLeft(62), BigInteger.ONE.shiftLeft(63), BigInteger.ONE.shiftLeft(64)};
    public final BigInteger bound;
    public BigInteger count;
    public final BigInteger initialSeed;
    /**
     * Smallest power of two strictly greater than the bound.
     */
    public final BigInteger limit;
    public BigInteger state;

    public BigIntRandom(long toInclusive) {
        long seed = System.nanoTime();
        if (toInclusive < 0) {
            throw new IllegalArgumentException("toInclusive cannot be < 0");
        }
        this.count = BigInteger.ZERO;
        this.initialSeed = BigInteger.valueOf(seed);
        this.state = BigInteger.valueOf(seed);
        this.bound = BigInteger.valueOf(toInclusive);
        int powerOfTwo = 0;
        while (true) {
            BigInteger[] powers = POWERS_OF_TWO;
            // Advances past every power not above the bound: for toInclusive 10 it passes 1, 2, 4
            // and 8 and stops at 16; for 0 it stops at once with limit 1.
            if (powerOfTwo < powers.length && this.bound.compareTo(powers[powerOfTwo]) >= 0) {
                powerOfTwo++;
            } else {
                this.limit = powers[powerOfTwo];
                return;
            }
        }
    }
}
