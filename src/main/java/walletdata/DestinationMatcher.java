package walletdata;

import app.model.Destination;
import payment.OrderSnapshot;

/**
 * Lets through the payment updates of one destination; kind 3 matches the order of a pushed
 * OrderSnapshot (the wallet top-up waiting for its session status).
 */
public final class DestinationMatcher implements p60.i_2<Object> {
    public final Destination destination;
    public final int kind;

    public DestinationMatcher(Destination destination, int kind) {
        this.destination = destination;
        this.kind = kind;
    }

    @Override
    public boolean test(Object update) {
        if (kind != 3) {
            throw new IllegalStateException("Unknown destination matcher kind " + kind);
        }
        return update instanceof OrderSnapshot && destination.equals(((OrderSnapshot) update).order);
    }
}
