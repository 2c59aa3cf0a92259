package settings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values that take the place of the fetched remote config's, key by key, for this process: a
 * test or the start runner sets them (the server stand-in's address under
 * endpoints.Endpoint.SERVERS_SETTING), before the app reads its config. Empty in the app itself.
 */
public final class ConfigOverrides {
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private ConfigOverrides() {
    }

    /** Sets key to value; a null value takes the override away. */
    public static void set(String key, String value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    public static void clear() {
        VALUES.clear();
    }

    /** config's values with the overrides over them; config itself when there are none. */
    public static Map applyTo(Map config) {
        if (VALUES.isEmpty()) {
            return config;
        }
        HashMap merged = config != null ? new HashMap(config) : new HashMap();
        merged.putAll(VALUES);
        return Collections.unmodifiableMap(merged);
    }
}
