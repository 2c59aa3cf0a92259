package app.ui.events;

/**
 * What a toggle asks its presenter for.
 */
public enum ToggleAction {
}
