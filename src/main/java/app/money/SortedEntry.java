package app.money;

import java.util.List;

/**
 * A row kept in a SortedList, with the items that belong to it: the pair of the two (a list's
 * section), the row being the holder's item that the sections' comparators read.
 */
public final class SortedEntry extends ItemHolder {
    public final Object row;
    public final List items;

    public SortedEntry(Object row, List items) {
        super(row, items);
        this.row = row;
        this.items = items;
    }
}
