/*
 * Holds the indexes and event streams that EntryTask updates for card order entries. Its two
 * helpers file an entry into, or take it out of, a map of payment-key groups and then publish that
 * map's groups. The map and stream are passed in, so the same code serves tagsByName with
 * tagsSubject and groupsByTag with groupsSubject.
 */
package app.state2;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import payment.CardOrderItem;
import reactive.EventStream;

public final class RouteState {
    /**
     * Session id to card type code, written by both the group and the main index operations.
     */
    public final HashMap entriesById = new HashMap();
    /**
     * Group id to the entry currently active in that group.
     */
    public final HashMap activeEntries = new HashMap();
    /**
     * Session id to entry for the main index; its values are what entriesSubject publishes.
     */
    public final HashMap removedEntries = new HashMap();
    /**
     * Session id to entry for EntryTask operations 0 and 2.
     */
    public final HashMap entriesByGroup = new HashMap();
    public final HashMap groupsByTag = new HashMap();
    public final HashMap tagsByName = new HashMap();
    public final EventStream entriesSubject = new EventStream();
    public final EventStream groupsSubject = new EventStream();
    public final EventStream tagsSubject = new EventStream();
    public final EventStream activeSubject = new EventStream();
    public final EventStream addedSubject = new EventStream();
    public final EventStream removedSubject = new EventStream();
    public final EventStream dropSubject = new EventStream();

    // Drops the entry from its payment key group, removing the group once it is empty, and publishes the groups.
    public static void removeEntry(CardOrderItem entry, HashMap tags, EventStream subject) {
        String key = entry.getPaymentKey();
        Collection list = (Collection)tags.get(key);

        if (list != null) {
            list.remove(entry);
        }
        // A key with no group still gets the removal and the publish, so callers always see an
        // event.
        if (list == null || list.isEmpty()) {
            tags.remove(key);
        }
        subject.onNext(tags.values());
    }

    // Puts the entry into its payment key group, replacing an equal one, and publishes the groups.
    public static void addEntry(CardOrderItem entry, HashMap tags, EventStream subject) {
        String key = entry.getPaymentKey();
        Collection collection = (Collection)tags.get(key);

        if (collection == null) {
            collection = new HashSet();
        }
        // HashSet.add does not replace an equal element, so removing first makes the given
        // instance the one kept.
        collection.remove(entry);

        collection.add(entry);
        // Needed for a newly created set; for an existing set it stores the same reference again.
        tags.put(key, collection);

        subject.onNext(tags.values());
    }
}
