package paymentscreens;

import java.util.function.Supplier;

import app.account.PaymentInstructionViewModel;
import app.di.AppComponent;
import app.factory.ScreenContext;
import app.model.Destination;
import model.PaymentMethod;

/**
 * Supplies the screen of a mobile money charge (kind 4): the payment instructions for the
 * destination, showing the reference the provider gave, for the method the charge is made with.
 */
public final class ChargeRequest implements Supplier {
    public final int kind;
    public final Destination destination;
    public final ScreenContext context;
    public final String reference;
    public final PaymentMethod method;

    public ChargeRequest(int kind, Destination destination, ScreenContext context, String reference, PaymentMethod method) {
        this.kind = kind;
        this.destination = destination;
        this.context = context;
        this.reference = reference;
        this.method = method;
    }

    @Override
    public Object get() {
        if (kind != 4) {
            throw new IllegalStateException("Unknown charge request kind " + kind);
        }
        // context.first must hold the AppComponent the screens are built with.
        return new PaymentInstructionViewModel((AppComponent) context.first, reference, destination, method);
    }
}
