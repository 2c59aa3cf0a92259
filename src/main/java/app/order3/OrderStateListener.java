package app.order3;

/**
 * What the map of an order on the way reports to: the on-the-way controller that shows the
 * order.
 */
public final class OrderStateListener {
    public final DriverOnTheWayController owner;

    public OrderStateListener(DriverOnTheWayController owner) {
        this.owner = owner;
    }
}
