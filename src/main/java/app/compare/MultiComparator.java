package app.compare;

import java.util.Comparator;

/**
 * Orders values by their natural order, with nulls last. Kind 7 orders fare amounts, so min
 * gives the cheapest option.
 */
public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (first == null) {
            return second == null ? 0 : 1;
        }
        if (second == null) {
            return -1;
        }
        return ((Comparable) first).compareTo(second);
    }
}
