package app.ui.actions;

/**
 * Represents driver account-related destructive action.
 *
 */

public enum AccountAction {

    /**
     * The user has confirmed the logout.
     */
    LOGOUT_CONFIRMED,

    /**
     * The user has confirmed his account deletion.
     */
    CONFIRM_DELETE_ACCOUNT,
}
