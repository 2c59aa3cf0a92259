package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Classification mode of a face detector.
 */
public enum pa_2 {
    NO_CLASSIFICATIONS,
    ALL_CLASSIFICATIONS
}
