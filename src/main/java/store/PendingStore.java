package store;

import app.cache2.ExpiringCache;

/**
 * The pending offers a local push was shown for, each kept (keyed by the offer's destination)
 * until shortly after it was shown or until the offer closes.
 */
public final class PendingStore {
    public final ExpiringCache cache = new ExpiringCache();
}
