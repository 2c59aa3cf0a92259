package app.ui.actions;

/**
 * Represents credit card addition/removal.
 *
 */

public enum CreditCardAction {

    /**
     * The user has pressed the "X" button to terminate the flow.
     */
    EXIT,

    /**
     * The user has pressed the "X" button to terminate the flow,
     * confirming that the offer gets disposed.
     */
    EXIT_WITH_OFFER_DISPOSED_CONFIRM,

    /**
     * The user has pressed a custom action button.
     */
    CUSTOM,

    /**
     * A custom action to add a credit card.
     */
    ADD_CREDIT_CARD,

    /**
     * Cancellation of credit card addition.
     */
    ADD_CREDIT_CARD_CANCELLED,

    /**
     * The user has interacted with the app.
     */
    USER_INTERACTED_WITH_APP
}
