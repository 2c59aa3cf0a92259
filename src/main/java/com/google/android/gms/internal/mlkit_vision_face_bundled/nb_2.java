package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

/**
 * Drawable helpers.
 */
public final class nb_2 {
    private nb_2() {
    }

    /** Draws the drawable into a new bitmap of the given size (the drawable's own bitmap when it is one of that size). */
    public static Bitmap b(Drawable drawable, int width, int height) {
        return DrawableKt.toBitmap(drawable, width, height, null);
    }
}
