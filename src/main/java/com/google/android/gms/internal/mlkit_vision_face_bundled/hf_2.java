package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.Handler;
import android.os.Looper;

/**
 * Handlers whose messages skip display-frame synchronization.
 */
public final class hf_2 {
    private hf_2() {
    }

    /**
     * An asynchronous handler on the looper.
     */
    public static Handler b(Looper looper) {
        return Handler.createAsync(looper);
    }
}
