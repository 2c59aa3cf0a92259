package wrappers;

import app.model.Destination;

/**
 * The record behind loaded account data: the route (the account's destination) that updates of
 * the account are sent for.
 */
public final class RouteHolder {
    public final Destination route;

    public RouteHolder(Destination route) {
        this.route = route;
    }
}
