package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.api.OrderStatus;
import app.api.StatusChange;

/**
 * Reads the slider's status changes on the trip screen.
 */
public final class xc_2 {
    private xc_2() {
    }

    /** The status the change asks for, or null when the change carries none. */
    public static OrderStatus d(StatusChange change) {
        return change == null ? null : change.status;
    }
}
