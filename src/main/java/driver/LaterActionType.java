package driver;

/**
 * Actions of the screen of an offer kept for later, dispatched on the ordinal: DISMISS drops the
 * offer, TAKE hands it on and closes, CLOSE only closes.
 */
public enum LaterActionType {
    DISMISS, TAKE, CLOSE
}
