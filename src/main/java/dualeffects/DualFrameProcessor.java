package dualeffects;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import effects.OutputTarget;

/**
 * Draws the frames of two cameras into each output surface: the primary camera's texture is read
 * whenever the secondary one has a new frame, so both appear together. All GL work runs on the
 * renderer's thread, reached through the handler and executor.
 */
public final class DualFrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * The GL side: two input textures and the output surfaces it draws into. The fields are set
     * on the GL thread once initialization is done.
     */
    public abstract static class Renderer {
        public boolean initialized;
        public Thread glThread;
        public int primaryTextureId;
        public int secondaryTextureId;

        public abstract void registerOutputSurface(Surface surface);

        /** Draws the latest frames of both textures into the surface. */
        public abstract void render(long timestampNs, Surface surface, SurfaceTexture primary, SurfaceTexture secondary);
    }

    public final Renderer renderer;
    public final Handler handler;
    public final Executor executor;
    public final Map<OutputTarget, Surface> outputSurfaces = new LinkedHashMap<>();
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public int inputSurfaceCount;

    public DualFrameProcessor(Renderer renderer, Handler handler, Executor executor) {
        this.renderer = renderer;
        this.handler = handler;
        this.executor = executor;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        SurfaceTexture primary = primaryTexture;
        SurfaceTexture secondary = secondaryTexture;
        if (primary == null || secondary == null) {
            return;
        }
        primary.updateTexImage();
        secondary.updateTexImage();
        long timestamp = secondary.getTimestamp();
        for (Surface surface : outputSurfaces.values()) {
            renderer.render(timestamp, surface, primary, secondary);
        }
    }

    /** Frees one input surface and its texture once the camera no longer writes to it. */
    public void releaseInput(SurfaceTexture texture, Surface surface) {
        texture.setOnFrameAvailableListener(null);
        if (texture == primaryTexture) {
            primaryTexture = null;
        } else if (texture == secondaryTexture) {
            secondaryTexture = null;
        }
        surface.release();
        texture.release();
        inputSurfaceCount--;
    }
}
