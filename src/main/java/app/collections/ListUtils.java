package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Function;

/**
 * List helpers.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** True for a null or empty collection. */
    public static boolean isEmptyList(Collection items) {
        return items == null || items.isEmpty();
    }

    /** A new list with mapper applied to each item, in the collection's order. */
    public static ArrayList map(Collection items, Function mapper) {
        ArrayList result = new ArrayList(items.size());
        for (Object item : items) {
            result.add(mapper.apply(item));
        }
        return result;
    }
}
