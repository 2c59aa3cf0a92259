package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.text.InputType;

/**
 * Input type helpers.
 */
public final class uc_2 {
    /** The app's flag for a field whose text is hidden. */
    private static final int HIDDEN = 0x200;

    private uc_2() {
    }

    /**
     * The EditText input type for the app's field type: the value's other bits are InputType bits
     * as given; the hidden flag makes it a number password field.
     */
    public static int c(int type) {
        // guess: hidden fields are code (PIN) fields, so they take digits only.
        if ((type & HIDDEN) != 0) {
            return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        }
        return type;
    }
}
