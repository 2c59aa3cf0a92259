/*
 * Read-only list view of a PackedMap's entries. Entry i is built from the key and value stored
 * next to each other in one shared array.
 */
package tagmanager;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends ImmutableList {
    public final PackedMap table;

    public EntryListView(PackedMap map) {
        this.table = map;
    }

    @Override
    public final Object get(int index) {
        PackedMap map = this.table;
        Conversions.checkElementIndex(index, map.entryCount);
        // Keys and values alternate in the backing array.
        int keyIndex = index + index;
        // Entry 3 reads slots 6 and 7. A null key or value throws NullPointerException instead of
        // being returned.
        Object obj = map.keysAndValues[keyIndex];
        Objects.requireNonNull(obj);
        Object obj2 = map.keysAndValues[keyIndex + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry<>(obj, obj2);
    }

    @Override
    public final int size() {
        return this.table.entryCount;
    }
}
