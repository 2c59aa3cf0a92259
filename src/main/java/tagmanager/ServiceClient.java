package tagmanager;

/**
 * The environment the tag manager's services share: the app context, the clock, the container
 * config, the dependency factory and the monitor that logs. Services take it at construction and
 * reach the others through it.
 */
public final class ServiceClient {
    public final Object context;
    public final Object clock;
    public final Object config;
    public final Object factory;
    public final Object monitor;

    public ServiceClient(Object context, Object clock, Object config, Object factory, Object monitor) {
        this.context = context;
        this.clock = clock;
        this.config = config;
        this.factory = factory;
        this.monitor = monitor;
    }

    /** Throws when the service was not created. */
    public static void requireService(Object service) {
        if (service == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Throws when the service was not created or has not been initialized yet. */
    public static void checkInitialized(InitializableService service) {
        requireService(service);
        if (!service.initialized) {
            throw new IllegalStateException("Component not initialized: " + service.getClass());
        }
    }
}
