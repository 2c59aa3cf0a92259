package app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The config values in use, by key. settings and values are the same map: values is what the
 * loader writes, settings what readers look up. changes emits after every change of the values.
 */
public final class ConfigCache {
    public final Map values = new HashMap();
    public final Map settings = values;
    public final m70.h_2 changes = new m70.h_2();
}
