package routes;

import java.util.function.Supplier;

import app.routingbase.BaseRouter;

/** A request for a screen opened by route with no argument (the side menu's feedback, 0). */
public final class SimpleRouteFactory implements Supplier {
    public final BaseRouter router;
    public final int route;

    public SimpleRouteFactory(BaseRouter router, int route) {
        this.router = router;
        this.route = route;
    }

    @Override
    public Object get() {
        return this;
    }
}
