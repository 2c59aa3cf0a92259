package app.util;

import java.util.Arrays;

/**
 * A map from int keys to objects, kept as two sorted arrays (no boxing of the keys). put replaces
 * the value of a key that is already there.
 */
public final class IntObjectMap {
    private int[] keys = new int[16];
    private Object[] values = new Object[16];
    private int size;

    public void put(int key, Object value) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = -i - 1;
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }

    /** The value of key, or null when there is none. */
    public Object get(int key) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        return i >= 0 ? values[i] : null;
    }
}
