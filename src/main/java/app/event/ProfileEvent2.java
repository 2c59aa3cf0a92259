/*
 * Event enum with three values: logout, profile selection and public sign-up.
 */
package app.event;

public enum ProfileEvent2 {
    LOGOUT_ACCOUNT, PROFILE_SELECTED, PUBLIC_SIGN_UP
}
