package app.store.model;

import app.source.DataSource;
import app.store.StoreItem;

/**
 * A plain keyed entry of a store; source is the store it belongs to.
 */
public final class Entry extends StoreItem {
    public final DataSource source;

    public Entry(DataSource source) {
        this.source = source;
    }
}
