package events;

/**
 * What the title input screen's view tells its presenter: cancel, confirm, or the edited text.
 * The presenter dispatches on the ordinal.
 */
public enum TitleAction {
    CANCEL,
    CONFIRM,
    SET_TEXT
}
