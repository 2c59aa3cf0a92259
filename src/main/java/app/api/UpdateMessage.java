package app.api;

import app.model.Destination;

/**
 * The server's word that one order changed: the order's id and its new snapshot, or no snapshot
 * when the order is gone.
 */
public final class UpdateMessage {
    public Destination order;
    public OrderSnapshot snapshot;
}
