package events;

/**
 * The custom updates of an offer screen, sent inside an OfferEventType.CUSTOM event.
 */
public enum OfferEventKind {
    SHOW_SELECT_TIME_DIALOG,
    SET_OFFER_OUTSIDE_WORKING_RADIUS,
    UPDATE_OFFLINE_BUTTON_VISIBILITY,
    SHOW_ASSIGNED_BY_OPERATOR_HEADER,
    SHOW_DRIVE_ME_HOME_HINT
}
