package logs;

import android.util.Log;

/**
 * Debug lines of library parts that log under their own fixed tag rather than a class logger.
 */
public final class TagLogger {
    private TagLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
