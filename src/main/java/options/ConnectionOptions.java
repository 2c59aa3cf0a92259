package options;

/**
 * How to connect to one endpoint: the raw transport config text (may be null) and the range in
 * milliseconds by which the idle timeout is moved at random.
 */
public final class ConnectionOptions {
    public final String rawConfig;
    public final long jitterRange;

    public ConnectionOptions(String rawConfig, long jitterRange) {
        this.rawConfig = rawConfig;
        this.jitterRange = jitterRange;
    }
}
