package app.api;

import app.model.Details;

/** The route of an order: the stop it is keyed by and the details known for it. */
public final class Route {
    public StopPoint point;
    public Details details;
}
