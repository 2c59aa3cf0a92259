package camera;

import android.hardware.camera2.TotalCaptureResult;

/**
 * A condition waited for on the capture results; it is dropped once a result matches it.
 */
public interface ResultCheck {
    boolean matches(TotalCaptureResult result);
}
