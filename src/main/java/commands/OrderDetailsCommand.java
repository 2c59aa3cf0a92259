package commands;

/**
 * What the order details presenter tells its screen: one cost line, the short or extended details, the order data and whether the order can be cancelled.
 */
public enum OrderDetailsCommand {
    SHOW_DRIVER_FEE,
    SHOW_UNPAID_COST,
    SHOW_CUSTOMER_FEE,
    SHOW_ORDER_COST,
    SHOW_SHORT_DETAILS,
    SHOW_EXTENDED_DETAILS,
    SHOW_ORDER_DATA,
    SET_CANCELLABLE
}
