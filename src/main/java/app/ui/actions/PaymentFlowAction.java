package app.ui.actions;

/**
 * Represents payment-related user actions.
 *
 */

public enum PaymentFlowAction {

    /**
     * The user has pressed the "Info" button.
     */
    SHOW_EXTENDED_DETAILS,
    /**
     * The user has selected total amount as the payment option.
     */
    SELECT_TOTAL_AMOUNT,

    /**
     * The user has selected extra amount as the payment option.
     */
    SELECT_EXTRA_AMOUNT,

    /**
     * The user has pressed the "Confirm"/"Continue" button.
     */
    CONFIRM_TOTAL,

    /**
     * The user has pressed the "Report Issue" button.
     */
    REPORT_ISSUE,

    /**
     * The user has pressed the "Exit" button.
     */
    EXIT,

    /**
     * The user has pressed the "Confirm" button for cash payment.
     */
    CONFIRM_CASH_PAYMENT,

    /**
     * The user has pressed the "Confirm" button for terminal payment.
     */
    CONFIRM_TERMINAL_PAYMENT,

    /**
     * The user has pressed the "Report" button.
     */
    REPORT,

    /**
     * The user has submitted reported with the data for payment without change.
     */
    PAYMENT_WITHOUT_CHANGE,

    /**
     * The user has submitted reported with the data for payment with change.
     */
    PAYMENT_WITH_CHANGE
}
