package clients;

/**
 * A client bound to a Play services service: the features the service reports and the binder to
 * send requests to.
 */
public interface ServiceClient {

    /** The features of the connected service, or null before it is connected. */
    Feature[] availableFeatures();

    /** The binder proxy of the connected service. */
    Object service();

    /** A named feature of a service at a version. */
    final class Feature {
        public final String name;
        private final long version;

        public Feature(String name, long version) {
            this.name = name;
            this.version = version;
        }

        public long version() {
            return version;
        }
    }
}
