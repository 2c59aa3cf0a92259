package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Base of the payment configuration's values (a pinning scheme, a verification setting, the saved
 * accounts); each value class adds its own fields.
 */
public abstract class s9_2 {
}
