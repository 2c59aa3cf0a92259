package app.factory;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * An action of a screen opened through a ScreenContext. As the last argument of an open call it
 * handles the closed screen's result, which goes on as it is.
 */
public final class ScreenAction implements Supplier, Function {

    public final ScreenContext context;
    public final int kind;

    public ScreenAction(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }

    /**
     * A request for the screen of this kind; the launcher opens it.
     */
    @Override
    public Object get() {
        return this;
    }
}
