package viewactions;

/** What the link screen's view asks of its presenter. */
public enum LinkActionKind {
    /** Back was pressed: ask whether to cancel the card check. */
    BACK_PRESSED,
    /** The page opened an in-app link; the payload is the AppLink. */
    OPEN_APP_LINK,
    /** The cancel was confirmed. */
    CANCEL_CONFIRMED,
}
