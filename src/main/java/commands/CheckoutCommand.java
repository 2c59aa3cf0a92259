package commands;

/**
 * What the checkout presenter asks its screen to show or hide.
 */
public enum CheckoutCommand {
    SHOW_PAYMENT_PROCESSING_DIALOG,
    HIDE_PAYMENT_PROCESSING_DIALOG,
    SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION
}
