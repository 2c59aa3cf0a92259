package effects;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import camerabase.SurfaceRequestInfo;

import java.util.function.Consumer;

/**
 * Given to a surface request with a {@link FrameProcessor}'s input surface: when the camera is
 * done with the surface, the surface and its texture are released on the processor's thread.
 */
public final class SurfaceReleaseCallback implements Consumer<Object> {
    public final FrameProcessor processor;
    public final SurfaceRequestInfo request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaseCallback(FrameProcessor processor, SurfaceRequestInfo request,
            SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        processor.handler.post(() -> processor.releaseInput(texture, surface));
    }
}
