package statuses;

import app.model.Destination;

/** The latest status of one order, sent by the realtime component; destination names the order. */
public final class OrderStatus {
    public final Destination destination;

    public OrderStatus(Destination destination) {
        this.destination = destination;
    }
}
