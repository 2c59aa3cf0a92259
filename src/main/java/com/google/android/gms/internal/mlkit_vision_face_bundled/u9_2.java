package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Base of the events that the vision modules log; the event types add their own values.
 */
public abstract class u9_2 {
}
