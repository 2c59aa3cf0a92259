package app.ui.actions;

/**
 * What the info screen asks for.
 */
public enum InfoAction {
    EXIT
}
