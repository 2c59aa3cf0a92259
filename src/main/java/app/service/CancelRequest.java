package app.service;

/**
 * Turns the details the driver gave into the request that drops a point from the order: the
 * point index and the order id are fixed when it is made.
 */
public final class CancelRequest implements p60.h_2<Object, Object> {
    public final int pointIndex;
    public final OrderService service;
    public final Object orderId;

    public CancelRequest(int pointIndex, OrderService service, Object orderId) {
        this.pointIndex = pointIndex;
        this.service = service;
        this.orderId = orderId;
    }

    @Override
    public Object apply(Object details) {
        return service.cancelPoint(orderId, pointIndex, details);
    }
}
