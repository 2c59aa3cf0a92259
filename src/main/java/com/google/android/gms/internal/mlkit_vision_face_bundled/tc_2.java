package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function2;

/**
 * Window insets for edge-to-edge screens. Each helper keeps the padding or margins the view has
 * when it is called as the base, so repeated insets passes do not add up.
 */
public final class tc_2 {
    /** System bars, the display cutout and system overlays. */
    private static final int BARS = WindowInsetsCompat.Type.systemBars()
            | WindowInsetsCompat.Type.displayCutout()
            | WindowInsetsCompat.Type.systemOverlays();

    private tc_2() {
    }

    /**
     * Adds the insets of the given types to the margins: left and right when horizontal is set,
     * top and bottom when vertical is set. With neither, the view is left alone.
     */
    public static void a(View view, boolean horizontal, boolean vertical, int types) {
        if (!horizontal && !vertical) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int left = params.leftMargin;
        int top = params.topMargin;
        int right = params.rightMargin;
        int bottom = params.bottomMargin;
        listen(view, (v, insets) -> {
            Insets values = insets.getInsets(types);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            lp.leftMargin = left + (horizontal ? values.left : 0);
            lp.rightMargin = right + (horizontal ? values.right : 0);
            lp.topMargin = top + (vertical ? values.top : 0);
            lp.bottomMargin = bottom + (vertical ? values.bottom : 0);
            v.setLayoutParams(lp);
            return insets;
        });
    }

    /**
     * Adds the system bar and cutout insets to the padding of the chosen sides.
     */
    public static void b(View view, boolean left, boolean top, boolean right, boolean bottom) {
        int baseLeft = view.getPaddingLeft();
        int baseTop = view.getPaddingTop();
        int baseRight = view.getPaddingRight();
        int baseBottom = view.getPaddingBottom();
        listen(view, (v, insets) -> {
            Insets values = insets.getInsets(BARS);
            v.setPadding(
                    baseLeft + (left ? values.left : 0),
                    baseTop + (top ? values.top : 0),
                    baseRight + (right ? values.right : 0),
                    baseBottom + (bottom ? values.bottom : 0));
            return insets;
        });
    }

    /**
     * Adds the system bar, cutout and keyboard insets to the padding of the chosen sides, a mask
     * of 1 end, 2 bottom, 4 start and 8 top. When consume is set, the children get no insets
     * after this view.
     */
    public static void c(View view, int sides, boolean consume) {
        int baseLeft = view.getPaddingLeft();
        int baseTop = view.getPaddingTop();
        int baseRight = view.getPaddingRight();
        int baseBottom = view.getPaddingBottom();
        listen(view, (v, insets) -> {
            Insets values = insets.getInsets(BARS | WindowInsetsCompat.Type.ime());
            boolean rtl = v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int left = rtl ? 1 : 4;
            int right = rtl ? 4 : 1;
            v.setPadding(baseLeft + ((sides & left) != 0 ? values.left : 0),
                    baseTop + ((sides & 8) != 0 ? values.top : 0),
                    baseRight + ((sides & right) != 0 ? values.right : 0),
                    baseBottom + ((sides & 2) != 0 ? values.bottom : 0));
            return consume ? WindowInsetsCompat.CONSUMED : insets;
        });
    }

    /**
     * Hands the view and its system bar, cutout and overlay insets to the callback on every
     * insets pass. The insets go on to the children unchanged.
     */
    public static void d(View view, Function2<? super View, ? super Insets, ?> callback) {
        listen(view, (v, insets) -> {
            callback.invoke(v, insets.getInsets(BARS));
            return insets;
        });
    }

    private static void listen(View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        if (view.isAttachedToWindow()) {
            ViewCompat.requestApplyInsets(view);
        }
    }
}
