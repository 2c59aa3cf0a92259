package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/**
 * Opens a capture session and reports through the completer when it is running or has failed.
 */
public interface SessionStarter {
    Object start(Completer<?> completer);
}
