package app.state;

/**
 * The state fields of a detail screen; a DetailChange carries one of them with its new value.
 */
public enum DetailField {
    ;
}
