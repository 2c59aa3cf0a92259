package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Performance mode of a face detector.
 */
public enum sa_2 {
    FAST,
    ACCURATE
}
