package app.ui.actions;

/**
 * What the account status screen asks for.
 */
public enum AccountStatusAction {
    EXIT,
    LOGOUT,
    CONFIRM,
    CONTACT
}
