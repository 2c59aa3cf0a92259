package app.store.model;

import app.source.DataSource;
import app.store.RouteHolder;
import app.store.StoreItem;

/**
 * An order kept in a store; routeHolder holds its route and the details of its destination
 * (null while it has no destination).
 */
public final class Order extends StoreItem {
    public final DataSource source;
    public RouteHolder routeHolder;

    public Order(DataSource source, RouteHolder routeHolder) {
        this.source = source;
        this.routeHolder = routeHolder;
    }
}
