package effects;

import android.graphics.Bitmap;

import java.util.function.Consumer;

/**
 * A request for a picture of the next frame the processor draws; the callback gets the frame.
 */
public final class SnapshotRequest {
    public final Consumer<Bitmap> callback;

    public SnapshotRequest(Consumer<Bitmap> callback) {
        this.callback = callback;
    }
}
