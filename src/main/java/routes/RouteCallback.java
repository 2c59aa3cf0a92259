package routes;

import java.util.function.Function;

import app.routingbase.BaseRouter;

/**
 * Handles the result of a screen opened by route; kind tells which call site made it (13 feedback,
 * 14 notifications). The result goes on as it is.
 */
public final class RouteCallback implements Function {
    public final BaseRouter router;
    public final int kind;

    public RouteCallback(BaseRouter router, int kind) {
        this.router = router;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}
