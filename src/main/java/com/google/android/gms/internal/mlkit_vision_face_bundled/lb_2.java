package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Events of the face detection module that are logged.
 */
public enum lb_2 {
    OPTIONAL_MODULE_FACE_DETECTION_CREATE,
    OPTIONAL_MODULE_FACE_DETECTION_INFERENCE
}
