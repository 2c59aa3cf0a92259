package app.state;

/**
 * The state fields of a summary screen; a SummaryChange carries one of them with its new value.
 */
public enum SummaryField {
    ;
}
