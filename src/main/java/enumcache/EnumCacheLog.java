package enumcache;

import app.format.CardFormatter;

/**
 * The log of the enum states read back from the cache.
 */
public final class EnumCacheLog {
    public static final CardFormatter logger = new CardFormatter("EnumCache");

    private EnumCacheLog() {
    }
}
