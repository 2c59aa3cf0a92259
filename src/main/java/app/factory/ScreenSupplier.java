package app.factory;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A fixed screen opened through a ScreenContext, chosen by kind; as the last argument of an open
 * call it passes the closed screen's result on as it is.
 */
public final class ScreenSupplier implements Supplier, Function {

    public final ScreenContext context;
    public final int kind;

    public ScreenSupplier(ScreenContext context, int kind) {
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
