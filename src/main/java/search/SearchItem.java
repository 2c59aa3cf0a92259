package search;

import java.util.function.Supplier;

/** An item a search looks through: its key and its name, each read when the search needs it. */
public final class SearchItem {
    public final Supplier key;
    public final Supplier name;

    public SearchItem(Supplier key, Supplier name) {
        this.key = key;
        this.name = name;
    }
}
