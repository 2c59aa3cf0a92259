/*
 * Feeds a SortedStore. Operation 0 pushes the given items to its pending stream unchanged. Any
 * other operation merges them into the store's TreeSet and key map and then publishes the sorted
 * set once. Keeping both structures in step lets later lookups by key, as in EntryUpdateTask, find
 * the instance that is actually in the set.
 */
package app.state2;

import java.util.Collection;
import java.util.HashMap;
import java.util.TreeSet;

import app.adapter.TypeSystemAdapter;
import listing.ListItem;
import reactive.ValueStream;
import tasks.Task2;

public final class ListUpdateTask implements Task2 {
    public final int operation;
    public final SortedStore owner;
    public final Collection items;

    public ListUpdateTask(SortedStore owner, Collection items, int operation) {
        this.operation = operation;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (this.operation) {
            case 0: {
                SortedStore store = owner;
                ValueStream pending = store.pending;
                Collection items = this.items;

                pending.onNext(items);
                break;
            }
            default: {
                SortedStore store = owner;

                // Replaces any stored item with the same key before inserting the new one.
                for (Object obj : items) {
                    ListItem nextItem = (ListItem)obj;
                    TypeSystemAdapter storeData = store.store;
                    TreeSet ordered = (TreeSet)storeData.delegate;
                    HashMap mapping = (HashMap)storeData.secondary;

                    Object id = nextItem.key;
                    ListItem current = (ListItem)mapping.get(id);

                    if (current != null) {
                        // TreeSet.add keeps an existing element that compares equal, and an old
                        // copy with different ordering fields would stay at its old place. So if
                        // key k sorts at position 2 and its update sorts at 5, the old copy is
                        // dropped first and only the update remains, at 5.
                        ordered.remove(current);
                    }
                    ordered.add(nextItem);
                    // When a key repeats within one batch, the last item with it wins.
                    mapping.put(id, nextItem);
                }

                // Publishes once per batch, even for an empty collection.
                store.publish();
            }
        }
    }
}
