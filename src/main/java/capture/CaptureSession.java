package capture;

/**
 * A capture in progress and the state of its request, which the camera and the caller both mark.
 */
public final class CaptureSession {
    public final RequestState requestState = new RequestState();

    /** Whether the request has completed or was aborted; only changed on the main thread. */
    public static final class RequestState {
        public boolean completed;
        public boolean aborted;
    }
}
