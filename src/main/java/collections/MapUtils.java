package collections;

import java.util.HashMap;

/**
 * Builds maps from key-value pairs.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A new HashMap with the pairs in order; a later pair with the same key wins. */
    public static HashMap hashMapOf(KeyValuePair... pairs) {
        HashMap<Object, Object> map = new HashMap<>(Math.max(16, pairs.length * 2));
        for (KeyValuePair pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
