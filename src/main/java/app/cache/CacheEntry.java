package app.cache;

import app.dispatch2.AttributeWrapper;

/**
 * A cached record, filed in a CacheIndex under the destination of its route attributes.
 */
public final class CacheEntry extends AttributeWrapper {
    public CacheEntry(Object attributes) {
        super(attributes);
    }
}
