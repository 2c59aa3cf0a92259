package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Outcome details logged with a face detection event; the logger passes them on unread.
 */
public final class kb_2 {
}
