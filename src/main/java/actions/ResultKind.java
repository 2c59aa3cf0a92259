package actions;

/** Events of the country search: the typed text, then the results for it. */
public enum ResultKind {
    SEARCH_TEXT,
    SEARCH_RESULTS
}
