package app.payment;

import app.model.Destination;

/**
 * A payment method as the server lists it, keyed by its destination.
 */
public class MethodInfo {

    public final Destination destination;

    public MethodInfo(Destination destination) {
        this.destination = destination;
    }
}
