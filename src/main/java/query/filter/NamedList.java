/*
 * Pairs a name with a LinkedList. The list is stored as given, so its contents can still change
 * through items.
 */
package query.filter;

import java.util.LinkedList;

public final class NamedList {
    public final String name;
    public final LinkedList items;

    public NamedList(final String name, final LinkedList items) {
        this.name = name;
        this.items = items;
    }
}
