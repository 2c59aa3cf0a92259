package timing;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * A random shift of a timeout within [-range, range] milliseconds, so that many clients do not act
 * at the same moment. offset is the current shift; its owner picks a new one with random.
 */
public final class Jitter {
    public final int range;
    public final Random random = ThreadLocalRandom.current();
    public long offset;

    public Jitter(long range) {
        this.range = (int) range;
    }
}
