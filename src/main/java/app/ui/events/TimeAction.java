package app.ui.events;

/**
 * What the wrong-time screen is told about the correct time.
 */
public enum TimeAction {
    SHOW_CORRECT_TIME
}
