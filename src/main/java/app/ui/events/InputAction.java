package app.ui.events;

/**
 * What an input field asks its presenter for.
 */
public enum InputAction {
}
