package app.store;

import app.api.Route;

/**
 * An order's route together with the shared details item of its destination.
 */
public final class RouteHolder {
    public final Route route;
    public DetailsItem item;

    public RouteHolder(Route route) {
        this.route = route;
    }
}
