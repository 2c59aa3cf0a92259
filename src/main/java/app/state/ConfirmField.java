package app.state;

/**
 * The state fields of a confirmation screen; a ConfirmChange carries one of them with its new value.
 */
public enum ConfirmField {
    ;
}
