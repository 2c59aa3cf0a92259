package app.api;

/**
 * Why the order's payment failed, as the driver reports it (the payment screen's
 * model.FailureReason): the customer had no funds, or the price was wrong. The report-unpaid page
 * shows it as its title (TitleDetails).
 */
public enum CommentError implements TitleDetails {
    NO_FUNDS,
    WRONG_PRICE;
}
