package config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The flags of the measurement service known in this process, by name. Reading a flag first
 * touches the registry so it is set up before any flag source.
 */
public final class FlagRegistry {
    public static final Map<String, Object> flags = new ConcurrentHashMap<>();

    private FlagRegistry() {
    }
}
