/*
 * Buttons the sign-in status page can offer; the controller switches on their ordinals, so their
 * order matters.
 */
package app.signin;

public enum SignInAction {
    LOGOUT_ACCOUNT_OR_SWITCH_PROFILE,
    LOGIN,
    RELOGIN,
    TRY_AGAIN,
    APP_UPDATE,
    REGISTER,
    RECONNECT_NOW,
    SKIP,
    OK,
    DOWNLOAD
}
