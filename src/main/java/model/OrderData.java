package model;

/**
 * What an order holds of its payment: its details (the same object the order's details() gives,
 * so what is stored here is read there), its fare and the customer's coupon.
 */
public final class OrderData {
    public final app.orders.Order.Ref details;
    public Fare tariff;
    public Coupon coupon;

    public OrderData(app.orders.Order.Ref details) {
        this.details = details;
    }
}
