package app.cancel;

import app.api.OrderStatus;
import app.api.PriceInfo;

/**
 * Why an order was cancelled, and what the driver is owed for it; price is null when nothing is
 * owed.
 */
public final class CancellationInfo {
    public final OrderStatus status;
    public final PriceInfo price;

    public CancellationInfo(OrderStatus status, PriceInfo price) {
        this.status = status;
        this.price = price;
    }
}
