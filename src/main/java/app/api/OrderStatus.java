package app.api;

/** Where an order stands; callers rely on this order (STARTED 20, ARRIVED 21, TRANSFERRING 24). */
public enum OrderStatus {
    CANCELLED_BY_DRIVER(0),
    CANCELLED_BY_DISPATCHER(1),
    CANCELLED_BY_SYSTEM(2),
    CANCELLED_EXPIRED(3),
    CANCELLED_NO_PASSENGER(4),
    CANCELLED_DECIDED_NOT_TO_GO(5),
    CANCELLED_NO_TAXI(6),
    CANCELLED_DRIVER_OFFLINE(7),
    CANCELLED_SEARCH_EXCEEDED(8),
    CANCELLED_ANOTHER_TAXI_FOUND(9),
    CANCELLED_SERVICE_LEVEL_TOO_HIGH(10),
    NEW(11),
    SEARCH(12),
    OFFERED(13),
    ASSIGNED(14),
    ACCEPTED(15),
    SCHEDULED(16),
    SCHEDULED_ASSIGNED(17),
    SCHEDULED_CONFIRMED(18),
    DISPATCHED(19),
    STARTED(20),
    ARRIVED(21),
    WAITING(22),
    PICKED_UP(23),
    TRANSFERRING(24),
    REVIEW_SUMMARY(25),
    PAYMENT(26),
    FINISHED_PAID(27),
    FINISHED_UNPAID(28);

    public final int code;

    OrderStatus(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static OrderStatus of(int code) {
        for (OrderStatus value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
