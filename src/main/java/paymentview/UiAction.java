package paymentview;

/**
 * What the driver's payment screen tells its page: each value is sent with the state it sets
 * (a flag, an amount, a title, the order details...) or, for the REQUEST_ and SHOW_..._DIALOG
 * values, alone as a request to open something.
 */
public enum UiAction {
    ALLOW_CHANGE_TOTAL_COST,
    ALLOW_CONFIRM,
    ALLOW_REPORT_ISSUE,
    ALLOW_SET_EXTRA_COST,
    REQUEST_GIVE_CHANGE,
    REQUEST_SHOW_REPORT,
    SET_COST_FOR_DISPLAY,
    SET_DELIVERY_TOTAL_COST,
    SET_DISCOUNT,
    SET_EXTRA_COST,
    SET_ORDER_DETAILS,
    SET_PAYMENT_METHODS,
    SET_PAYMENT_STATUS,
    SET_PAYMENT_TYPE_INFO,
    SET_TITLE,
    SHOW_CLIENT_SHOULD_PAY,
    SHOW_EXTENDED_DETAILS,
    SHOW_INFORMATIONAL_STATE,
    SHOW_PROGRESS,
    SHOW_TOTAL_AND_DETAILS,
    SHOW_WRONG_TOTAL_DIALOG
}
