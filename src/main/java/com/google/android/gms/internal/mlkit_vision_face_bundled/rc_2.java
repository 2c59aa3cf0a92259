package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * Touch helpers for views.
 */
public final class rc_2 {
    private rc_2() {
    }

    /**
     * Widens the touch area of the view by the dimension on every side, through a touch delegate
     * on its parent. It is measured after the next layout pass.
     */
    public static void a(View view, int dimenId) {
        int extra = view.getResources().getDimensionPixelSize(dimenId);
        View parent = (View) view.getParent();
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            bounds.inset(-extra, -extra);
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }

    /**
     * Runs the action on each click of the view. Null removes the click handling.
     */
    public static void f(View view, Runnable action) {
        if (action == null) {
            view.setOnClickListener(null);
            view.setClickable(false);
            return;
        }
        view.setOnClickListener(v -> action.run());
    }

    /**
     * Calls onRelease with the view and the event each time a touch on the view is released. A
     * clickable view still handles the touch itself; any other view keeps the touch, so that the
     * release reaches it.
     */
    public static void g(View view, Function2<? super View, ? super MotionEvent, ?> onRelease) {
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                onRelease.invoke(v, event);
            }
            return !v.isClickable();
        });
    }
}
