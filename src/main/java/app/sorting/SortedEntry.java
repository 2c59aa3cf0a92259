package app.sorting;

/**
 * One item of a SortedItems list and the key it was last sorted by.
 */
public final class SortedEntry {
    public final Object item;
    public SortKey key;

    public SortedEntry(Object item) {
        this.item = item;
        this.key = new SortKey(item);
    }
}
