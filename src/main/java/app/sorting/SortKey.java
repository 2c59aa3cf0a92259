package app.sorting;

/**
 * The position an item had when it was last sorted: the item as it was then.
 */
public final class SortKey {
    public final Object item;

    public SortKey(Object item) {
        this.item = item;
    }
}
