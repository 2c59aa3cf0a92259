package app.errors;

import android.util.Log;

/**
 * Shared error consumers. DEFAULT logs the error and lets the stream end.
 */
public final class ErrorHandlers {
    public static final ErrorConsumer DEFAULT = error -> Log.e("ErrorHandlers", "Stream failed", error);

    private ErrorHandlers() {
    }
}
