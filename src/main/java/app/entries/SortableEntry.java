package app.entries;

/**
 * An entry that lists can sort by creation time, position or last update.
 */
public interface SortableEntry {
    long getCreatedAt();

    long getIndex();

    long getUpdatedAt();
}
