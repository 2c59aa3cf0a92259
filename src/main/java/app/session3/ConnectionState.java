/*
 * Lists the connection and session states that AuthSessionManager publishes to its listeners
 * through dispatchState.
 */
package app.session3;

public enum ConnectionState {
    Connected,
    InitializingApp,
    ProfileAccessDenied,
    AuthAccessDenied,
    OutdatedApp,
    JustUpdatedApp,
    NewVersionAvailable,
    AppDisabled,
    AppVersionActual,
    InvalidBundle,
    ServerError,
    AlreadyRegistered,
    NoRegistration,
    PublicRegistrationIsNotAllowed,
    RedirectToAnotherApp,
    LogoutAccount,
    SwitchProfile,
    RemoteDisconnect,
    InternalDisconnect,
    SigningIn,
    NoConnection,
    NotActivated,
    SignedIn;

    /**
     * Mutable and shared by every holder of the constant; disconnect writes it.
     */
    public String reason;

    ConnectionState() {
    }
}
