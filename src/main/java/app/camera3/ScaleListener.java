package app.camera3;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * The camera's control, as the capture options controller sees it: updateSessionConfig sends the
 * current options to the capture session and completes the completer when they are applied.
 */
public interface ScaleListener {
    void updateSessionConfig(CallbackToFutureAdapter.Completer<Object> completer);
}
