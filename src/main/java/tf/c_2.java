package tf;

import android.util.Log;

/**
 * The crash reporter's log: messages go to the Android log under its tag, each only when that
 * level is loggable for the tag.
 */
public final class c_2 {
    public static final c_2 a = new c_2("FirebaseCrashlytics");

    public final String tag;

    public c_2(String tag) {
        this.tag = tag;
    }

    /** A debug message. */
    public final void b(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, null);
        }
    }

    /** A warning, with the error that caused it or null. */
    public final void d(String message, Throwable error) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, error);
        }
    }
}
