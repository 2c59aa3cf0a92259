package app.viewstate;

/** What the payment code presenter tells its screen. */
public enum PaymentCodeAction {
    SET_ACTION_TYPE,
    SET_CODE,
    /** Enables or disables the action button; the payload is a Boolean. */
    ENABLE_ACTION,
    /** The ApiPaymentType the code is for. */
    SET_API_PAYMENT_TYPE,
    /** Starts the countdown; the payload is its length in milliseconds. */
    START_TIMER,
}
