package app.gateway;

import app.model.Destination;

/**
 * A payment gateway account of the driver, known by its destination.
 */
public final class GatewayEntry {

    public final Destination destination;

    public GatewayEntry(Destination destination) {
        this.destination = destination;
    }
}
