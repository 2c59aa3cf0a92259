package app.viewstate;

/** What the payment code presenter tells its screen. */
public enum PaymentCodeAction {
    SET_ACTION_TYPE,
    SET_CODE,
}
