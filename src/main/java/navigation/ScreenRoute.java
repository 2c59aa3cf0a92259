package navigation;

import java.util.function.Function;

import app.factory.ScreenContext;

/**
 * Handles the result of a screen a screen context opened; kind tells which call site made it (6:
 * the order details screen's chat). The result goes on as it is.
 */
public final class ScreenRoute implements Function {

    public final ScreenContext screenContext;
    public final int kind;

    public ScreenRoute(ScreenContext screenContext, int kind) {
        this.screenContext = screenContext;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}
