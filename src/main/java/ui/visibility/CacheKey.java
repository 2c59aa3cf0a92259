/*
 * Identifies a cache entry by a name and an options map. Equality compares both by value and
 * allows null in either, and the hash is 31 * hash(name) + hash(options), with 0 for null. Because
 * equality depends on the map's contents, changing the map after the key is stored in a hash-based
 * collection makes that entry unreachable by an equal key.
 */
package ui.visibility;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class CacheKey {
    public final String name;
    public final Map options;

    public CacheKey(final String name, final HashMap options) {
        this.name = name;
        this.options = options;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        final var other = (CacheKey) obj;
        return Objects.equals(name, other.name)
                && Objects.equals(options, other.options);
    }

    @Override
    public final int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (options != null ? options.hashCode() : 0);
        return result;
    }
}
