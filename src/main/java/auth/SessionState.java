package auth;

/** Whether a driver is signed in on this device. */
public final class SessionState {
    private volatile boolean authorized;

    public boolean isAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }
}
