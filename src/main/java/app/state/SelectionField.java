package app.state;

/**
 * The state fields of a selection screen; a SelectionChange carries one of them with its new value.
 */
public enum SelectionField {
    ;
}
