/*
 * Applies a keyed change to a SortedStore whose adapter keeps items both in a TreeSet (delegate)
 * and in a HashMap by key (secondary). Operation 0 removes the keyed item from both and
 * republishes only if the TreeSet actually dropped it. Any other operation sets marked on the
 * keyed item in place and republishes; a key with no item does nothing.
 */
package app.state2;

import java.util.HashMap;
import java.util.TreeSet;

import app.adapter.TypeSystemAdapter;
import listing.ListItem;
import app.model.Destination;
import tasks.Task2;

public final class EntryUpdateTask implements Task2 {
    public final int operation;
    public final SortedStore owner;
    public final Destination key;

    public EntryUpdateTask(SortedStore owner, Destination key, int operation) {
        this.operation = operation;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        switch (this.operation) {
            case 0: {
                SortedStore self = owner;

                TypeSystemAdapter adapter = self.store;
                HashMap index = (HashMap)adapter.secondary;
                Destination targetKey = key;

                // The key leaves the map first, so lookup no longer finds it even if the set
                // removal below returns false.
                ListItem item = (ListItem)index.remove(targetKey);

                if (item != null &&
                    ((TreeSet)adapter.delegate).remove(item)) {
                    self.publish();
                }
                return;
            }
            default: {
                SortedStore self = owner;
                ListItem item = (ListItem)
                    ((HashMap)self.store.secondary)
                    .get(key);

                if (item != null) {
                    // The item changes in place; the TreeSet is not re-sorted here.
                    item.marked = true;
                    self.publish();
                }
                break;
            }
        }
    }
}
