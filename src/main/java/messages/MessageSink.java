package messages;

import android.util.Log;

/**
 * Where the messages of the embedded pages go: into the log, the secondary ones at debug level.
 */
public final class MessageSink {
    public static final String TAG = "MessageSink";

    private MessageSink() {
    }

    public static void post(String message) {
        Log.i(TAG, message);
    }

    public static void postSecondary(String message) {
        Log.d(TAG, message);
    }
}
