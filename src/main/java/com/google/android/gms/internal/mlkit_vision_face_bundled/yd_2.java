package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * State of the crash shield feature.
 */
public final class yd_2 {
    /** Set once the crash shield feature has been found enabled. */
    public static volatile boolean a;

    private yd_2() {
    }
}
