package vd;

import android.util.Log;

/** The camera code's log: a debug lines, b errors with their cause, c errors. Tags are the camera classes'. */
public final class b_2 {
    private b_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void c(String tag, String message) {
        Log.e(tag, message);
    }
}
