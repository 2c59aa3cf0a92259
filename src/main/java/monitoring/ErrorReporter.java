package monitoring;

import android.util.Log;

/**
 * Reports errors the app goes on after (such as a check that took too long).
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.e("ErrorReporter", error.getMessage(), error);
    }
}
