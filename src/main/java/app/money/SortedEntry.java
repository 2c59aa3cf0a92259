package app.money;

import java.util.List;

/** A row kept in a SortedList, with the items that belong to it. */
public final class SortedEntry {
    public final Object row;
    public final List items;

    public SortedEntry(Object row, List items) {
        this.row = row;
        this.items = items;
    }
}
