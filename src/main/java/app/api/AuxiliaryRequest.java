package app.api;

/**
 * A follow-up request of the session, sent once the installation is registered: the sign-in page's
 * LoginRequest.
 */
public abstract class AuxiliaryRequest extends EmptyMessage {
}
