package net.valsarex;

/** Where a session's route starts and where it ends, each an id (app.model.Destination). */
public final class RouteAttributes {
    public final Object origin;
    public final Object destination;

    public RouteAttributes(Object origin, Object destination) {
        this.origin = origin;
        this.destination = destination;
    }
}
