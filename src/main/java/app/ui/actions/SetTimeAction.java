package app.ui.actions;

/**
 * What the set-time screen asks for.
 */
public enum SetTimeAction {
    EXIT,
    TIME_CHANGED,
    SET_TIME
}
