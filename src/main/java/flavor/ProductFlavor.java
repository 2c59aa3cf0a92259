package flavor;

import app.format.CardFormatter;

/**
 * The build's side of the remote config: the environment it asks for and the metadata of the last
 * config it got (when it was fetched, how long it stays fresh, its etag, version and type).
 * Problems with the config go to errorReporter.
 */
public final class ProductFlavor {
    public final String environment;
    public long timestamp;
    public long ttl;
    public String etag;
    public String version;
    public String type;
    public final CardFormatter errorReporter;

    public ProductFlavor(String environment, CardFormatter errorReporter) {
        this.environment = environment;
        this.errorReporter = errorReporter;
    }
}
