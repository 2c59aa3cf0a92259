package app.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings values read so far (store) and the subjects that publish each key's changes
 * (entries).
 */
public final class StateCache {
    public final ConcurrentHashMap store = new ConcurrentHashMap();
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
