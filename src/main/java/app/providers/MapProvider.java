/*
 * Builds a new unmodifiable map on each get() by calling each value provider in the wrapped map
 * once. It stores each result under the same key, so callers see provider outputs, never the
 * providers.
 */
package app.providers;

import com.google.android.gms.internal.mlkit_vision_face_bundled.kd_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapProvider extends ProviderMap {
    public static final int DEFAULT_CAPACITY;

    static {
        DEFAULT_CAPACITY = 0;
        InstanceProvider.of(Collections.EMPTY_MAP);
    }

    public MapProvider(LinkedHashMap map) {
        super(map);
    }

    @Override
    public final Object get() {
        // Sized from the number of providers, since it ends up holding exactly one entry per key.
        Map result = kd_2.b(this.providers.size());
        for (Map.Entry next : (Set<Map.Entry>) this.providers.entrySet()) {
            result.put(next.getKey(), ((Provider2) next.getValue()).get());
        }
        return Collections.unmodifiableMap(result);
    }
}
