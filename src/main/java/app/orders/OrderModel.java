package app.orders;

/**
 * The order a presenter shows: an order the driver has (Order) or one offered to the driver
 * (OrderEntry).
 */
public interface OrderModel {
}
