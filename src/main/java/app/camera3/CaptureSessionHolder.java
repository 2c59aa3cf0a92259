package app.camera3;

/**
 * Holds the capture session of a camera, whose pending requests can be dropped.
 */
public final class CaptureSessionHolder {
    public final Session session;

    public CaptureSessionHolder(Session session) {
        this.session = session;
    }

    /** A capture session whose queued requests have not been sent yet. */
    public interface Session {
        void cancelPending();
    }
}
