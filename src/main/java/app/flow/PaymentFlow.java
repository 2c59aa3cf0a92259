package app.flow;

import java.util.function.Supplier;

import app.factory.ScreenContext;
import app.launcher.ScreenLauncher;

/**
 * The screen context that opens the payment of a trip.
 */
public final class PaymentFlow extends ScreenContext {

    public PaymentFlow(Object component, ScreenLauncher launcher) {
        super(component, launcher);
    }

    /** Opens the supplied payment step on top of owner; completes when it is closed. */
    public m60.a_2 open(Object owner, Supplier step, Object onResult) {
        return navigate(owner, step, onResult);
    }
}
