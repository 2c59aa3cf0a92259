/*
 * Orders jobs by the combiner's result for the pair, falling back to comparing the two job ids
 * with compareWith only when that result is zero.
 */
package app.orders;

import app.geocoding.GeocodeCallbacks;

import java.util.Comparator;
import java.util.function.BiFunction;

import jobs.Job;

/**
 * Sort logic:
 * 1. Value produced by the combiner
 * 2. Id as a final resort
 */
public final class IdTiebreakComparator implements Comparator<Job> {

    public final GeocodeCallbacks sortKey;
    public final BiFunction<Job, Job, Integer> combiner;

    public IdTiebreakComparator(GeocodeCallbacks sortKey, BiFunction<Job, Job, Integer> combiner) {
        this.sortKey = sortKey;
        this.combiner = combiner;
    }

    @Override
    public final int compare(Job o1, Job o2) {
        final int score = this.combiner.apply(o1, o2);

        // Any nonzero score is final; for example, a combiner result of 0 for two jobs leaves the
        // order to their ids.
        if (score != 0)
        {
            return score;
        }

        return o1.getId().compareWith(o2.getId());
    }
}
