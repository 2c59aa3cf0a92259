package routes;

import java.util.function.Supplier;

import app.routingbase.BaseRouter;

/**
 * A request for a screen opened by route (the side menu's notifications, 0), with the argument the
 * route takes; the router's launcher opens it.
 */
public final class RouteFactory implements Supplier {
    public final BaseRouter router;
    public final Object argument;
    public final int route;

    public RouteFactory(BaseRouter router, Object argument, int route) {
        this.router = router;
        this.argument = argument;
        this.route = route;
    }

    @Override
    public Object get() {
        return this;
    }
}
