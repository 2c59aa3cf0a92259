package events;

import app.model.Destination;

/**
 * An offer as the offer push handler sees it when it is updated or removed.
 */
public interface OrderEvent {

    Destination getOrderId();

    /** Still waiting for the driver's answer. */
    boolean isPending();

    /** Can still be answered at the given server time. */
    boolean isValidAt(long now);

    boolean isAccepted();

    boolean isClosed();
}
