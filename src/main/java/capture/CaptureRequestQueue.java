package capture;

import java.util.concurrent.Future;

/**
 * Holds back the latest capture request until its delayed submission runs; a newer request
 * replaces a held one. The fields are read and changed under lock.
 */
public abstract class CaptureRequestQueue {
    public final Object lock = new Object();
    /** The scheduled submission of the held request, if one is scheduled. */
    public Future<?> pendingFuture;
    public Object pendingRequest;

    /** Sends the request to the camera. */
    public abstract void submit(Object request);
}
