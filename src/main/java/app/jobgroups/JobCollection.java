package app.jobgroups;

import app.money.StringTrimmer;
import ay.Order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * The driver's past jobs grouped by the day they ended: sorted maps each day (days since the epoch
 * in the device's zone) to its jobs, the newest day and, within a day, the newest job first. A job
 * already held is not added again.
 */
public final class JobCollection {
    public final TreeMap<Long, List<Order>> sorted = new TreeMap<>(Collections.reverseOrder());
    public final Set<Object> keys = new HashSet<>();

    public void add(Order job) {
        if (!keys.add(job.getInfo().key)) {
            return;
        }
        long time = job.getTimestamp() != null ? job.getTimestamp() : 0L;
        long day = Math.floorDiv(time + StringTrimmer.timeZoneOffset(time), 86400000L);
        List<Order> jobs = sorted.computeIfAbsent(day, key -> new ArrayList<>());
        jobs.add(job);
        jobs.sort(Comparator.comparing(Order::getTimestamp, Comparator.nullsLast(Comparator.reverseOrder())));
    }

    /** Forgets every job held. */
    public void clear() {
        sorted.clear();
        keys.clear();
    }

    /** The time the oldest job held ended, or null when none is held. */
    public Long oldest() {
        return sorted.isEmpty() ? null : sorted.lastEntry().getValue().get(sorted.lastEntry().getValue().size() - 1).getTimestamp();
    }
}
