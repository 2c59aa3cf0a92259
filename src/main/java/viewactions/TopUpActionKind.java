package viewactions;

/** What the top-up methods dialog asks of its presenter. */
public enum TopUpActionKind {
    /** The dialog was closed without a choice. */
    CLOSE,
    /** A method was chosen; the payload is the TopUpMethod. */
    SELECT_METHOD,
}
