package camera;

import android.util.Size;

import java.util.concurrent.Executor;

/**
 * A camera's request for a surface of a given resolution. The stream's transformation is passed
 * to the listener set on it, on the listener's executor, whenever it is known or changes.
 */
public final class PendingSurfaceRequest {
    public final CameraImpl camera;
    public final Size resolution;
    private TransformationInfo transformationInfo;
    private TransformationListener listener;
    private Executor listenerExecutor;

    public PendingSurfaceRequest(CameraImpl camera, Size resolution) {
        this.camera = camera;
        this.resolution = resolution;
    }

    public void setTransformationInfoListener(Executor executor, TransformationListener listener) {
        TransformationInfo info;
        synchronized (this) {
            this.listener = listener;
            this.listenerExecutor = executor;
            info = transformationInfo;
        }
        if (info != null) {
            executor.execute(() -> listener.onTransformationUpdate(info));
        }
    }

    /** Records the stream's new transformation and tells the listener, if one is set. */
    public void updateTransformationInfo(TransformationInfo info) {
        TransformationListener current;
        Executor executor;
        synchronized (this) {
            transformationInfo = info;
            current = listener;
            executor = listenerExecutor;
        }
        if (current != null) {
            executor.execute(() -> current.onTransformationUpdate(info));
        }
    }
}
