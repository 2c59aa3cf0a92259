package app.ui.actions;

/**
 * What the levels screen asks for.
 */
public enum LevelsAction {
    EXIT,
    OPEN_ABOUT_PAGE
}
