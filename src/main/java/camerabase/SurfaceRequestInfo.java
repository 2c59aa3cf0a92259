package camerabase;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * A camera's request for an input surface of a given size. The provider of the surface is told
 * through the release callback when the camera no longer uses it.
 */
public interface SurfaceRequestInfo {
    Size getResolution();

    /** In a dual-camera setup, whether this request is for the primary camera. */
    boolean getPrimary();

    /** Registers the listener told about transformation changes of the requested stream. */
    void setInfoListener(Executor executor, Consumer<Object> listener);

    void provideSurface(Surface surface, Executor executor, Consumer<Object> onReleased);
}
