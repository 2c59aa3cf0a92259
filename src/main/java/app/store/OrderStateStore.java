package app.store;

/**
 * The per-order state the trip screens share (unread chat messages, ...); repository holds it.
 */
public final class OrderStateStore {
    public final Object repository;

    public OrderStateStore(Object repository) {
        this.repository = repository;
    }
}
