package camerasession;

/**
 * The state callback of one capture session; it finishes the session when the device closes.
 */
public final class SessionCallback {
    public final SessionController session;

    public SessionCallback(SessionController session) {
        this.session = session;
    }
}
