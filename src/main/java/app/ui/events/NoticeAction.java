package app.ui.events;

/**
 * What a notice asks its presenter for.
 */
public enum NoticeAction {
}
