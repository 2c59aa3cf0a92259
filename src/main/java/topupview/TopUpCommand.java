package topupview;

/** What the top-up presenter tells its amount page to show. */
public enum TopUpCommand {
    SET_CURRENCY,
    SHOW_BACK_AS_CROSS,
    SET_CONTINUE_BUTTON_TEXT,
    SET_TOP_UP_TYPE,
    HIDE_CARD,
    ENABLE_CONTINUE,
    SHOW_ERROR_MINIMAL_VALUE,
    SHOW_ERROR_TOP_UP_LIMIT,
    /** The card the top-up is paid with (the one picked, or the first stored). */
    SET_CARD,
    /** The fee of the amount typed. */
    SET_FEE,
    /** The payment method of a provider top-up. */
    SET_PAYMENT_METHOD
}
