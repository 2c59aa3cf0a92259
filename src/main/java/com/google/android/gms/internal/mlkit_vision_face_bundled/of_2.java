package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

import express.libya.driver.R;

/**
 * Background of selectable text rows.
 */
public final class of_2 {
    private of_2() {
    }

    /**
     * Transparent at rest, with a ripple bounded by the row when pressed.
     */
    public static Drawable a(Context context) {
        ColorStateList pressed = ColorStateList.valueOf(context.getColor(R.color.technical_divider_color));
        return new RippleDrawable(pressed, null, new ColorDrawable(0xFFFFFFFF));
    }
}
