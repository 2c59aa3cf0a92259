package inapplogging;

import android.util.Log;

/** Debug log of the in-app message display. */
public final class InAppLogger {
    private static final String TAG = "FIAM.Display";

    private InAppLogger() {
    }

    public static void logd(String message) {
        Log.d(TAG, message);
    }
}
