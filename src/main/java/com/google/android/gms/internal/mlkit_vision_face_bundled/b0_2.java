package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.util.Log;

/**
 * Log lines of the in-app messaging runtime, under one tag.
 */
public final class b0_2 {
    private static final String TAG = "FIAM.Headless";

    private b0_2() {
    }

    /**
     * The stack trace of the error as text; empty for null.
     */
    public static String a(Throwable error) {
        return Log.getStackTraceString(error);
    }

    /**
     * A debug line.
     */
    public static void b(String message) {
        Log.d(TAG, message);
    }

    /**
     * An info line.
     */
    public static void c(String message) {
        Log.i(TAG, message);
    }
}
