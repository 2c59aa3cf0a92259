package app.storage;

/**
 * Where the order screens get their services from: provider holds the instance that made them.
 */
public final class OrderStorage {
    public final Object provider;

    public OrderStorage(Object provider) {
        this.provider = provider;
    }
}
