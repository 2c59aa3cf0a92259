package order;

/**
 * An order offered to the driver, seen from the analytics that report its type.
 */
public interface OrderState {
    /** True for an order booked ahead, false for one to serve now. */
    boolean isPreorder();
}
