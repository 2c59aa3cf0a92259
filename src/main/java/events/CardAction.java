package events;

/**
 * What a card of the main screen asks for. The presenter dispatches on the ordinal: the action
 * label, the status banner, the dialog toggle, then the info alert.
 */
public enum CardAction {
    SET_ACTION_LABEL,
    SHOW_STATUS_BANNER,
    TOGGLE_DIALOG,
    SHOW_INFO_ALERT
}
