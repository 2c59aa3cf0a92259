/*
 * Identifies one group of buckets in EventCache.entriesByKey by destination and feed type; equals
 * compares scope with equals and kind by identity, and hashCode hashes the same two fields, so
 * equal keys always land on the same map entry.
 */
package app.cache;

import java.util.Objects;

import app.feed.FeedType;
import app.model.Destination;

public final class CacheKey {
    public final Destination scope;
    public final FeedType kind;

    public CacheKey(Destination scope, FeedType kind) {
        this.scope = scope;
        this.kind = kind;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class cls = obj.getClass();
        if (CacheKey.class != cls) {
            return false;
        }
        CacheKey key = (CacheKey) obj;
        return scope.equals(key.scope) && kind == key.kind;
    }

    public final int hashCode() {
        return Objects.hash(scope, kind);
    }
}
