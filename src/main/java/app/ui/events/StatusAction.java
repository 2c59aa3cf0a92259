package app.ui.events;

/**
 * What a status view asks its presenter for.
 */
public enum StatusAction {
}
