package quotes;

/**
 * One detection stamped for an order's statistics (DispatchingListener kinds 7 and 8): the order's
 * id, the detected event type (an api.EventType such as APP_RESTORED_DETECTED) and the server time
 * it was stamped at, in ms.
 */
public final class PriceQuote {
    public final Object orderId;
    public final Object type;
    public final long time;

    public PriceQuote(Object orderId, Object type, long time) {
        this.orderId = orderId;
        this.type = type;
        this.time = time;
    }
}
