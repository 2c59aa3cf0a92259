package app.ui.events;

/**
 * What a dialog asks its presenter for.
 */
public enum DialogAction {
}
