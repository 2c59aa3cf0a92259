package app.trip;

import app.model.Destination;

/** A trip that is offered or booked but not yet running, kept under its destination. */
public final class PendingTrip {
    public final Destination destination;

    public PendingTrip(Destination destination) {
        this.destination = destination;
    }
}
