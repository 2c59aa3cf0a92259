package actions;

/**
 * Events of the start-up (sign-in) form, by what they change. FormPresenter dispatches on the
 * ordinal, so the order must stay as it is.
 */
public enum FormField {
    /** Phone code and number shown as title and subtitle (an AddressInput). */
    SET_PHONE,
    /** Whether the terms toggle is accepted. */
    SET_TERMS_ACCEPTED,
    /** The sign-in actions shown as buttons. */
    SET_ACTIONS,
    SET_REGION_NAME,
    /** Enables or disables both entry toggles. */
    SET_ENTRY_ENABLED,
    SHOW_DEMO_MODE,
    SHOW_PROD_MODE
}
