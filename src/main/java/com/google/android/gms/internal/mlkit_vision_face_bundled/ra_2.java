package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Landmark mode of a face detector.
 */
public enum ra_2 {
    NO_LANDMARKS,
    ALL_LANDMARKS
}
