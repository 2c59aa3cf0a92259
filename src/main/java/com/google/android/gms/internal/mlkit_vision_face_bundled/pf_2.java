package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

import express.libya.driver.R;

/**
 * Route pin icons for lists and cards.
 */
public final class pf_2 {
    private pf_2() {
    }

    /**
     * The pin for the point type, scaled so its height is the dimension. A and PICKUP give the
     * pickup pin; every other type gives the drop-off pin.
     */
    public static Drawable a(Enum<?> type, Context context, int sizeDimenId) {
        String name = type.name();
        int iconId = "A".equals(name) || "PICKUP".equals(name) ? R.drawable.ic_pin_pickup : R.drawable.ic_pin_dropoff;
        Drawable icon = context.getDrawable(iconId);
        int height = context.getResources().getDimensionPixelSize(sizeDimenId);
        int intrinsicWidth = Math.max(1, icon.getIntrinsicWidth());
        int intrinsicHeight = Math.max(1, icon.getIntrinsicHeight());
        int width = Math.max(1, Math.round(height * (float) intrinsicWidth / intrinsicHeight));
        Bitmap bitmap = DrawableKt.toBitmap(icon, width, Math.max(1, height), null);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
