package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

import express.libya.driver.R;

/**
 * Backgrounds for cards and list rows, built in code from the app colors.
 */
public final class nf_2 {
    private nf_2() {
    }

    /**
     * A rounded card that shows a ripple when pressed.
     */
    public static Drawable b(Context context) {
        return ripple(context, card(context));
    }

    /**
     * A rounded card without press feedback, for containers.
     */
    public static Drawable c(Context context) {
        return card(context);
    }

    /**
     * A plain row on the screen background that shows a ripple when pressed.
     */
    public static Drawable d(Context context) {
        GradientDrawable row = new GradientDrawable();
        row.setColor(context.getColor(R.color.technical_background_color));
        return ripple(context, row);
    }

    private static GradientDrawable card(Context context) {
        GradientDrawable card = new GradientDrawable();
        card.setShape(GradientDrawable.RECTANGLE);
        card.setColor(context.getColor(R.color.driver_job_card_background));
        card.setCornerRadius(context.getResources().getDimension(R.dimen.card_corner_radius));
        return card;
    }

    private static Drawable ripple(Context context, GradientDrawable content) {
        ColorStateList pressed = ColorStateList.valueOf(context.getColor(R.color.technical_divider_color));
        return new RippleDrawable(pressed, content, content);
    }
}
