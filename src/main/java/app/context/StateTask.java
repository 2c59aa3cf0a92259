package app.context;

import app.factory.ScreenContext;

import java.util.function.Function;

/**
 * Handles the result of a screen a ScreenContext opened for a state change; kind tells which call
 * site made it. The result goes on as it is.
 */
public final class StateTask implements Function {
    public final ScreenContext context;
    public final int kind;

    public StateTask(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object result) {
        return result;
    }
}
