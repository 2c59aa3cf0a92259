package screens;

import app.factory.ScreenContext;

import java.util.function.Function;

/**
 * Handles the result of a screen a ScreenContext opened from an offer; kind tells which call site
 * made it. The result goes on as it is.
 */
public final class TripChangeHandler implements Function {
    public final ScreenContext context;
    public final int kind;

    public TripChangeHandler(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object result) {
        return result;
    }
}
