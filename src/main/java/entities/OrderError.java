package entities;

/**
 * Why an order's status could not be changed, shown in the order error dialog.
 */
public enum OrderError {
    UNKNOWN,
    ORDER_CANCELLED,
    WRONG_STATUS
}
