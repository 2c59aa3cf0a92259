package api;

import app.api.OrderStatus;

/** A status an order went through and when it entered it (millis). */
public final class StatusRecord {
    public final OrderStatus status;
    public final long timestamp;

    public StatusRecord(OrderStatus status, long timestamp) {
        this.status = status;
        this.timestamp = timestamp;
    }
}
