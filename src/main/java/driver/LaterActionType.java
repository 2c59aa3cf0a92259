package driver;

/**
 * Actions of the screen of an offer kept for later, dispatched on the ordinal: DISMISS drops the
 * offer, TAKE hands it on and closes, CLOSE only closes, ACCEPT takes the offer.
 */
public enum LaterActionType {
    DISMISS, TAKE, CLOSE, ACCEPT
}
