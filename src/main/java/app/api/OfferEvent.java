package app.api;

/** How an offer ended; the server sends reasons 1 to 6 in this order. */
public enum OfferEvent {
    OFFER_WIN,
    ANOTHER_WIN,
    ORDER_CANCELLED,
    DRIVER_REJECTED,
    UNASSIGNED_BY_DISPATCHER,
    ORDER_HAS_CHANGED;
}
