package app.sorting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Entries kept sorted by an item comparator. comparator compares items, keys and entries alike
 * (keys and entries by their item); indexOf finds a key or entry by binary search (a missing one
 * gives -(insertion point) - 1). changes tells each move of an entry as (old index, new index).
 */
public final class SortedItems {
    public final ArrayList<SortedEntry> items = new ArrayList<>();
    public final Comparator<Object> comparator;
    public final m70.h_2<Object> changes = new m70.h_2<>();

    public SortedItems(Comparator<Object> itemComparator) {
        this.comparator = (a, b) -> itemComparator.compare(itemOf(a), itemOf(b));
    }

    public int indexOf(Object keyOrEntry) {
        return Collections.binarySearch(items, keyOrEntry, comparator);
    }

    private static Object itemOf(Object value) {
        if (value instanceof SortedEntry) {
            return ((SortedEntry) value).key.item;
        }
        if (value instanceof SortKey) {
            return ((SortKey) value).item;
        }
        return value;
    }
}
