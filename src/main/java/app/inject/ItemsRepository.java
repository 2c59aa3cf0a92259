package app.inject;

/**
 * The items of the app's remote services; items emits them each time they change.
 */
public final class ItemsRepository {

    public final m60.m items;

    public ItemsRepository(m60.m items) {
        this.items = items;
    }
}
