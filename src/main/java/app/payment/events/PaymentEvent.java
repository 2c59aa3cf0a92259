package app.payment.events;

/** What the trip payment screen shows. */
public enum PaymentEvent {
    /** The rating picked so far (an Integer, 0 before one is picked). */
    SHOW_RATING,
    /** The order's payment state (a PaymentStatusInfo). */
    SHOW_PAYMENT_STATUS,
    /** The thanks for a trip paid in cash or by terminal. */
    SHOW_THANK_YOU_DIALOG
}
