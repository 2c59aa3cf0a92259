package app.verify;

import com.google.android.gms.internal.mlkit_vision_face_bundled.s9_2;

/**
 * The card verification setting of a payment configuration: whether verification is on.
 */
public final class Verification extends s9_2 {
    public final boolean enabled;

    public Verification(boolean enabled) {
        this.enabled = enabled;
    }
}
