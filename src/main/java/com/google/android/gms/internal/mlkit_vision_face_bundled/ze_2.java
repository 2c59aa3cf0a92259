package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Stored settings values with defaults.
 */
public final class ze_2 {
    private ze_2() {
    }

    /**
     * The stored value, or the fallback when nothing is stored.
     */
    public static long a(Long value, long fallback) {
        return value != null ? value : fallback;
    }
}
