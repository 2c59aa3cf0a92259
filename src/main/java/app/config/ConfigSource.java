package app.config;

import java.util.Map;

/**
 * One place config values come from, such as a reserve config. updatedAt tells how fresh it is.
 */
public interface ConfigSource {
    /** Epoch milliseconds of the last update. */
    long getUpdatedAt();

    /** All values by key; throws when the source cannot be read. */
    Map getAll() throws Exception;
}
