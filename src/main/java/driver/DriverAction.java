package driver;

/**
 * Messages the app sends to the page shown in the driver's web view while an order is cancelled.
 */
public enum DriverAction {
    /** Offers the list of cancellation reasons to choose from. */
    NOTIFY_CANCELLATION_REASON_CHOICE,
    /** Tells the fee that cancelling costs. */
    NOTIFY_CANCELLATION_FEE,
    /** Cancelling failed. */
    NOTIFY_CANCELLATION_ERROR,
    /** Asks for a reason in the driver's own words. */
    NOTIFY_CANCELLATION_REASON_CUSTOM,
    /** The driver cancelled too many orders. */
    NOTIFY_MANY_CANCELLATIONS,
    /** Tells whether the driver is working. */
    SET_WORKING
}
