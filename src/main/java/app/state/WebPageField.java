package app.state;

/**
 * The state fields of the web page screen; a WebPageChange carries one of them with its new value.
 */
public enum WebPageField {
    /** Opens a URL in the page; the value is the URL string. */
    OPEN_URL
}
