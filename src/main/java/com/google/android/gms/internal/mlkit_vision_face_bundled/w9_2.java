package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Base of the parts built from a payment configuration (PaymentController and its method config).
 */
public abstract class w9_2 {
}
