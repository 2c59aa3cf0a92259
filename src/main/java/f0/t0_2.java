package f0;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

/**
 * A capture that failed: the message says why, cause is the underlying failure or null.
 */
public final class t0_2 extends ImageCaptureException {
    public t0_2(String message, Throwable cause) {
        super(ImageCapture.ERROR_CAPTURE_FAILED, message, cause);
    }
}
