package app.ui.actions;

/**
 * What the top-up amount screen asks for.
 */
public enum TopUpAction {
    EXIT,
    CHANGE_AMOUNT,
    DONE
}
