package app.routing;

import java.util.function.Function;

import app.routingbase.BaseRouter;

/**
 * Handles the result of a screen a router opened; kind tells which call site made it. The result
 * goes on as it is, so the caller's own mappers read it.
 */
public final class ScreenCallback implements Function {

    public final BaseRouter router;
    public final int kind;

    public ScreenCallback(BaseRouter router, int kind) {
        this.router = router;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}
