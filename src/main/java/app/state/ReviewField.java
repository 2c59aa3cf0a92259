package app.state;

/**
 * The state fields of a review screen; a ReviewChange carries one of them with its new value.
 */
public enum ReviewField {
    ;
}
