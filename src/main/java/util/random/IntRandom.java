/*
 * Draws ints from 0 to a given inclusive bound with a linear congruential step modulo the smallest
 * power of two above that bound, rejecting values above the bound.
 */
package util.random;

public final class IntRandom {
    public static final long[] POWERS_OF_TWO = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384, 32768, 65536, 131072, 262144, 524288, 1048576, 2097152, 4194304, 8388608, 16777216, 33554432, 67108864, 134217728, 268435456, 536870912, 1073741824, 2147483648L, 4294967296L};
    public final int bound;
    public int count;
    public final long initialSeed;
    public final long limit;
    public long state;

    public IntRandom(int toInclusive) {
        long seed = System.currentTimeMillis();
        if (toInclusive < 0) {
            throw new IllegalArgumentException("toInclusive cannot be < 0");
        }
        this.count = 0;
        this.initialSeed = seed;
        this.state = seed;
        this.bound = toInclusive;
        int powerOfTwo = 0;
        long[] powers = POWERS_OF_TWO;
        while (true) {
            if (powerOfTwo >= 33 || toInclusive < powers[powerOfTwo]) {
                break;
            }
            powerOfTwo++;
        }
        this.limit = powers[powerOfTwo];
    }

    public final int next() {
        long value;
        do {
            int i = this.count + 1;
            this.count = i;
            // Once count passes limit, the state goes back to the seed, so the steps, rejected
            // ones included, repeat every limit steps; bound 10 gives limit 16 and a cycle of 16
            // steps.
            if (i > this.limit) {
                this.state = this.initialSeed;
                this.count = 1;
            }
            value = ((this.state * 1664525) + 1013904223) % this.limit;
            this.state = value;
        } while (value > this.bound);
        return (int) value;
    }
}
