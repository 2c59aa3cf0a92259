package camerabase;

/**
 * The camera list could not be read; the cause says why.
 */
public final class PresenceError extends Exception {
    public PresenceError(Throwable cause) {
        super("Failed to read the camera list", cause);
    }
}
