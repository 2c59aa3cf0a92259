package app.store;

/**
 * A shared item holding the details of one destination.
 */
public final class DetailsItem extends StoreItem {

    public boolean hasDetails() {
        return value != null;
    }
}
