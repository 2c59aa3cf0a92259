package app.ui.events;

/**
 * What a list asks its presenter for.
 */
public enum ListAction {
}
