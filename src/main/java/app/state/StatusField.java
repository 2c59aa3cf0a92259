package app.state;

/**
 * The state fields of the status screen; a StatusChange carries one of them with its new value.
 */
public enum StatusField {
    /** Shows a status; the value is a StatusContent. */
    SHOW_STATUS
}
