package app.factory;

import java.util.function.Function;

/**
 * Handles the result of a child screen that a ScreenContext opened; kind tells which call site
 * made it. The result goes on as it is, so the caller's own mappers read it.
 */
public final class ModeResultHandler implements Function {

    public final ScreenContext context;
    public final int kind;

    public ModeResultHandler(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}
