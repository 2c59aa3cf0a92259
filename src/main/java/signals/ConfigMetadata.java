package signals;

import java.util.Map;
import java.util.function.Supplier;

/**
 * The signals a config is resolved for: the environment asked for, the metadata of the fetched
 * config (fetch time, time to live, etag, version and type), the extra signals with the platform
 * among them, and the clock that gives the current time.
 */
public final class ConfigMetadata {
    public final String environment;
    public final long timestamp;
    public final long ttl;
    public final String etag;
    public final Map extras;
    public final String version;
    public final String type;
    public final String platform;
    public final Supplier clock;

    public ConfigMetadata(String environment, long timestamp, long ttl, String etag, Map extras, String version, String type, String platform, Supplier clock) {
        this.environment = environment;
        this.timestamp = timestamp;
        this.ttl = ttl;
        this.etag = etag;
        this.extras = extras;
        this.version = version;
        this.type = type;
        this.platform = platform;
        this.clock = clock;
    }
}
