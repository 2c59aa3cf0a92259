package app.ui.events;

/**
 * What the payment amount screen is told to show.
 */
public enum PaymentViewKey {
    SET_CURRENCY,
    SHOW_SUCCESS_STATUS,
    SHOW_ERROR_STATUS
}
