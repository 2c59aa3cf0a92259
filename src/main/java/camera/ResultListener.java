package camera;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Receives the results of a capture session.
 */
public interface ResultListener {

    /** Returns true once the listener has what it waited for and can be removed. */
    boolean onCaptureResult(TotalCaptureResult result);
}
