package app.inject;

/**
 * The store of card media (images of cards), loaded on its scheduler. It is built over the service registry (source) with its own item cache, and the reset
 * notifier tells it when the account's data is dropped.
 */
public final class CardStore {

    public final Object source;
    public final Object cache;
    public final Object resets;

    public CardStore(Object source, Object cache, Object resets) {
        this.source = source;
        this.cache = cache;
        this.resets = resets;
    }
}
