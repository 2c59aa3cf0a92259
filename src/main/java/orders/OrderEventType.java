package orders;

/**
 * The kinds of OrderEvent. OrderScreen switches on the ordinal, so the order is part of the
 * contract.
 */
public enum OrderEventType {
    /** Close the screen. */
    CLOSE,
    /** guess: an item came into view; the screen ignores it. */
    ITEM_SHOWN,
    /** Send the position list (the payload) to the server. */
    SEND_POSITIONS,
    /** Load the page before the current one. */
    LOAD_PREVIOUS_PAGE
}
