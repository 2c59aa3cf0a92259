package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Contour mode of a face detector.
 */
public enum qa_2 {
    NO_CONTOURS,
    ALL_CONTOURS
}
