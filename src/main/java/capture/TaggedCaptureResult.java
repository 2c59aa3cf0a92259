package capture;

import android.hardware.camera2.CaptureResult;

import core.TagBundle;

/**
 * The capture result an image came from, with the tags of its request and its timestamp. The
 * result itself may be missing when the image was not produced by a camera request.
 */
public final class TaggedCaptureResult {
    public final CaptureResult captureResult;
    public final TagBundle tagBundle;
    public final long timestamp;

    public TaggedCaptureResult(CaptureResult captureResult, TagBundle tagBundle, long timestamp) {
        this.captureResult = captureResult;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }
}
