package api;

/** The kind of order a disposed order was: the order details page tells the driver which. */
public enum OrderType {
    // guess: the page has a message for the first two kinds only; their names are not known.
    PRIMARY,
    SECONDARY
}
