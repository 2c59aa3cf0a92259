package app.lists;

import java.util.ArrayList;
import java.util.List;

import functions.ItemFilter;

/**
 * Helpers for lists of items.
 */
public final class ItemLists {

    private ItemLists() {
    }

    /**
     * A new list of the entries the filter keeps, in their order; a null filter keeps them all and
     * null entries give an empty list.
     */
    public static List<Object> filtered(List<?> entries, ItemFilter filter) {
        List<Object> kept = new ArrayList<>();
        if (entries == null) {
            return kept;
        }
        for (Object entry : entries) {
            if (filter == null || filter.test(entry)) {
                kept.add(entry);
            }
        }
        return kept;
    }
}
