package events;

/**
 * The custom updates a pre-order offer presenter sends to its screen inside a LaterEvent.
 */
public enum LaterEventType {
    UPDATE_OFFER_ACCEPT_STATE,
    SHOW_SEE_LATER_AS_FULL_BUTTON,
    ALLOW_EXIT
}
