/*
 * An immutable bundle of an order status with a minimum and a maximum price, each set once in the
 * constructor.
 */
package app.ui.events;

import app.api.OrderStatus;

public final class EstimateBundle {
    public final OrderStatus costs;
    public final quantities.Price minPrice;
    public final quantities.Price maxPrice;

    public EstimateBundle(OrderStatus costs, quantities.Price minPrice, quantities.Price maxPrice) {
        this.costs = costs;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }
}
