package multimaps;

import java.util.Comparator;
import java.util.TreeMap;

import lookup.ProbeKey;

/**
 * A multimap ordered by a comparator of its values: map holds, under a ProbeKey, the list of the
 * values that compare equal, in insertion order, and iterates the lists in comparator order.
 */
public final class SortedListMultimap {
    public final Comparator comparator;
    public final TreeMap map;

    @SuppressWarnings("unchecked")
    public SortedListMultimap(Comparator comparator) {
        this.comparator = comparator;
        this.map = new TreeMap((a, b) -> comparator.compare(((ProbeKey) a).value, ((ProbeKey) b).value));
    }
}
