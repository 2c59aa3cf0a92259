package dualeffects;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

/**
 * Given to a surface request with one of a {@link DualFrameProcessor}'s input surfaces: when the
 * camera is done with the surface, the surface and its texture are released on the processor's
 * thread.
 */
public final class DualSurfaceReleaseCallback implements Consumer<Object> {
    public final DualFrameProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public DualSurfaceReleaseCallback(DualFrameProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        processor.handler.post(() -> processor.releaseInput(texture, surface));
    }
}
