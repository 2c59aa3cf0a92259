/*
 * Sorts a copy of the given collection with the comparator and returns the copy, so the input
 * keeps its order.
 */
package app.money;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.function.Function;

/** Sorts a collection into a new list by the comparator. */
public final class SortOrder implements Function {
    public final Comparator comparator;

    public SortOrder(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public Object apply(Object items) {
        // Input that is not a Collection throws ClassCastException here.
        ArrayList sorted = new ArrayList((Collection) items);
        sorted.sort(comparator);
        return sorted;
    }
}
