package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.util.Log;

import app.sdk.Request;
import app.sdk.RequestBatch;

/**
 * Checks request batches before they are sent.
 */
public final class sb_2 {

    private sb_2() {
    }

    /** Logs a warning for each request of the batch that has no path or no parameters to send. */
    public static void b(RequestBatch batch) {
        for (Request request : batch.requests) {
            if (request.path == null || request.parameters == null || request.parameters.length() == 0) {
                Log.w(Request.tag, "Request to " + request.path + " has nothing to send");
            }
        }
    }
}
