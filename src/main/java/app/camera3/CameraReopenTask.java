package app.camera3;

import android.os.SystemClock;

/**
 * A scheduled reopen of a camera that closed with an error. Retries are allowed until limitMillis
 * have passed since the first failure.
 */
public final class CameraReopenTask {
    public final Camera camera;
    public final long firstFailureAt;
    public final long limitMillis;

    public CameraReopenTask(Camera camera, long limitMillis) {
        this.camera = camera;
        this.limitMillis = limitMillis;
        this.firstFailureAt = SystemClock.uptimeMillis();
    }

    public final boolean isRetryAllowed() {
        return SystemClock.uptimeMillis() - firstFailureAt < limitMillis;
    }

    /** The camera as the reopen sees it: its state number and how to open or close it. */
    public abstract static class Camera {
        /** 7 while reopening, 8 while waiting to reopen. */
        public int state;

        public abstract void openCamera(boolean fromReopen);

        public abstract void closeCamera(boolean abortCaptures);
    }
}
