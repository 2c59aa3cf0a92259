package app.inject;

/**
 * The store of the driver's payment accounts. It is built over the service registry (source) with its own item cache, and the reset
 * notifier tells it when the account's data is dropped.
 */
public final class ContainerConfig implements Clock {

    public final Object source;
    public final Object cache;
    public final Object resets;

    public ContainerConfig(Object source, Object cache, Object resets) {
        this.source = source;
        this.cache = cache;
        this.resets = resets;
    }
}
