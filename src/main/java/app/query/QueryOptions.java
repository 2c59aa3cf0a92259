package app.query;

/**
 * The options the driver's online state was last asked with: the search radius (meters) and the
 * order channels the driver takes.
 */
public final class QueryOptions {

    public final long radius;
    public final java.util.Set<String> channels;

    public QueryOptions(long radius, java.util.Set<String> channels) {
        this.radius = radius;
        this.channels = channels;
    }
}
