package app.state;

/**
 * The state fields of a search screen; a SearchChange carries one of them with its new value.
 */
public enum SearchField {
    ;
}
