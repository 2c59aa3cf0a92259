/*
 * Keeps key-to-value and key-to-expiry maps, plus an index that sorts keys by expiry, so expired
 * entries can be taken from the front. put replaces any old entry, stores the value and expiry,
 * then adds the key to the index. removeExpired walks the index in expiry order and stops at the
 * first live key. remove and CacheIterator.remove drop a key from all three structures. The
 * index's comparator reads expiries, so a key's expiry must be stored before it is indexed and
 * kept until it leaves the index.
 */
package app.cache2;

import iterators.MultimapValueIterator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import lookup.ProbeKey;

import multimaps.SortedListMultimap;

public final class ExpiringCache implements Iterable {
    /**
     * remove acts only when a key is present here.
     */
    public final HashMap values = new HashMap();
    public final HashMap<Object, Long> expiries = new HashMap<>();

    // Keys ordered by their expiry time.
    public final SortedListMultimap index = new SortedListMultimap(Comparator.comparingLong(expiries::get));

    public final void put(Object key, long expiresAt, Object value) {
        // Clears any earlier entry for the key so it never sits in the index twice under an old
        // expiry.
        remove(key);
        values.put(key, value);
        // Stored before the index insert, because the index's comparator looks the expiry up.
        this.expiries.put(key, expiresAt);

        SortedListMultimap listMultimap = index;

        ProbeKey entry = new ProbeKey();
        entry.value = key;

        ((TreeMap) listMultimap.map).compute(entry, new functions.ComputeFunction(1, listMultimap, key));
    }

    /**
     * Returns the values of all entries whose expiry is at or before now, earliest first, removing
     * them as it goes. For example, with a=5, b=10, c=20 and now=10, it removes a and b and
     * returns their two values, and c stays.
     */
    public final ArrayList removeExpired(long now) {
        ArrayList expired = new ArrayList();

        SortedListMultimap listMultimap = index;

        MultimapValueIterator iterator = new MultimapValueIterator(listMultimap);

        while (iterator.hasNext()) {
            Object key = iterator.next();
            HashMap<Object, Long> expiries = this.expiries;
            if (((Long) expiries.get(key)) > now) {
                // The index is in expiry order, so every later key is also still live.
                break;
            }
            // Taken out of the index before its expiry is deleted, while the comparator can still
            // read it.
            iterator.remove();
            expiries.remove(key);
            Object value = values.remove(key);
            expired.add(value);
        }
        return expired;
    }

    public final Iterator iterator() {
        return new CacheIterator(this);
    }

    /**
     * Returns true only if the key had a value. Keys with equal expiry share one list in the
     * index.
     */
    public final boolean remove(Object key) {
        HashMap cache = this.values;

        if (cache.containsKey(key)) {
            cache.remove(key);

            SortedListMultimap listMultimap = index;

            ProbeKey entry = new ProbeKey();
            entry.value = key;

            TreeMap sortedMap = (TreeMap) listMultimap.map;
            List originalCollection = (List) sortedMap.get(entry);
            if (originalCollection != null) {
                // When the key is its list's only member, the whole map entry goes, so no empty
                // list is left behind.
                if (originalCollection.size() == 1) {
                    if (originalCollection.contains(key)) {
                        sortedMap.remove(entry, originalCollection);
                    }
                } else {
                    originalCollection.remove(key);
                }
            }
            // Cleared last, after the index lookups above that rely on it.
            this.expiries.remove(key);
            return true;
        }
        return false;
    }
}
