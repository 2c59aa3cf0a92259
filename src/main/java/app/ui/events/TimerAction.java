package app.ui.events;

/**
 * What a timer asks its presenter for.
 */
public enum TimerAction {
}
