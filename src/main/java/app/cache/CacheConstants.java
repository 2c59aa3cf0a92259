package app.cache;

import app.common.ModeCallback;

/**
 * Holds one shared ModeCallback, created once when the class loads.
 */
public abstract class CacheConstants {
    public static final ModeCallback defaultScheduler;

    static {
        defaultScheduler = new ModeCallback(18);
    }
}
