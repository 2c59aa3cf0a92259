package events;

/**
 * The custom updates an instant offer presenter sends to its screen inside a CUSTOM event.
 */
public enum CustomEventType {
    UPDATE_OFFER_ACCEPT_STATE,
    SET_ESTIMATION_INFO,
    SHOW_OFFLINE_CONFIRMATION_DIALOG
}
