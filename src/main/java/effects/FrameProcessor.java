package effects;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Draws each camera frame into every output surface and answers the snapshot requests with the
 * next frame. All GL work runs on the renderer's thread, reached through the handler and executor.
 */
public final class FrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * The GL side: one input texture and the output surfaces it draws into. The fields are set on
     * the GL thread once initialization is done.
     */
    public abstract static class Renderer {
        public boolean initialized;
        public Thread glThread;
        public int textureId;

        public abstract void registerOutputSurface(Surface surface);

        /** Draws the latest frame of the texture into the surface. */
        public abstract void render(long timestampNs, Surface surface, SurfaceTexture texture);

        /** Reads the frame last drawn back as a bitmap. */
        public abstract Bitmap snapshot();
    }

    public final Renderer renderer;
    public final Handler handler;
    public final Executor executor;
    public final Map<OutputTarget, Surface> outputSurfaces = new LinkedHashMap<>();
    public final ArrayList<SnapshotRequest> pendingSnapshots = new ArrayList<>();
    public int inputSurfaceCount;

    public FrameProcessor(Renderer renderer, Handler handler, Executor executor) {
        this.renderer = renderer;
        this.handler = handler;
        this.executor = executor;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        texture.updateTexImage();
        long timestamp = texture.getTimestamp();
        for (Surface surface : outputSurfaces.values()) {
            renderer.render(timestamp, surface, texture);
        }
        if (!pendingSnapshots.isEmpty()) {
            Bitmap frame = renderer.snapshot();
            ArrayList<SnapshotRequest> requests = new ArrayList<>(pendingSnapshots);
            pendingSnapshots.clear();
            for (SnapshotRequest request : requests) {
                request.callback.accept(frame);
            }
        }
    }

    /** Frees the input surface and its texture once the camera no longer writes to it. */
    public void releaseInput(SurfaceTexture texture, Surface surface) {
        texture.setOnFrameAvailableListener(null);
        surface.release();
        texture.release();
        inputSurfaceCount--;
    }
}
