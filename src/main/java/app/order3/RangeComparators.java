package app.order3;

import java.util.Comparator;

import app.money.ValuePair;

/**
 * Orders (start, count) row ranges of the waypoint list, chosen by kind. Kind 8 sorts by start
 * ascending, for inserting rows; kind 9 sorts by start descending, for removing them, so that each
 * removal leaves the positions of the ranges still to come unchanged.
 */
public final class RangeComparators implements Comparator<ValuePair> {
    public final int kind;

    public RangeComparators(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ValuePair a, ValuePair b) {
        int byStart = Integer.compare((Integer) a.first, (Integer) b.first);
        return kind == 9 ? -byStart : byStart;
    }
}
