package app.routing;

import java.util.function.Supplier;

import app.routingbase.BaseRouter;

/**
 * A request for the SOS chooser between two emergency numbers; the router's launcher opens it.
 */
public final class SosScreenFactory implements Supplier {

    public final BaseRouter router;
    public final String firstNumber;
    public final String secondNumber;
    public final int kind;

    public SosScreenFactory(BaseRouter router, String firstNumber, String secondNumber, int kind) {
        this.router = router;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
