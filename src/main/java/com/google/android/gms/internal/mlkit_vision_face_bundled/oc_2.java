package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import express.libya.driver.R;
import kotlin.jvm.functions.Function1;

/**
 * Screen helpers for activities: content, keyboard, the gesture area and opening other apps.
 */
public final class oc_2 {
    private oc_2() {
    }

    /**
     * Hides the soft keyboard, if the window shows one.
     */
    public static void a(Activity activity) {
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Reports to onHeight, on every insets pass, how far the system gesture area reaches above
     * the system bars at the bottom (0 with button navigation). The content view gets the insets
     * first.
     */
    public static void b(Activity activity, Function1<? super Integer, ?> onHeight) {
        View content = activity.findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
            Insets gestures = insets.getInsets(WindowInsetsCompat.Type.systemGestures());
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.systemOverlays());
            onHeight.invoke(gestures.bottom - bars.bottom);
            return applied.isConsumed() ? WindowInsetsCompat.CONSUMED : applied;
        });
        ViewCompat.requestApplyInsets(content);
    }

    /**
     * Sets the layout as the content of a toolbar screen. The bars of the modal holder (the
     * no-connection bar) show in layout_holder, so a layout without one is put in one.
     */
    public static void c(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        if (activity.findViewById(R.id.layout_holder) == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            View layout = content.getChildAt(0);
            content.removeView(layout);
            CoordinatorLayout holder = new CoordinatorLayout(activity);
            holder.setId(R.id.layout_holder);
            holder.addView(layout);
            activity.setContentView(holder);
        }
    }

    /**
     * Sets the layout as the content of a bottom-sheet screen. The layout holds the scrim
     * (layout_holder) and the sheet (modal_bottom_sheet).
     */
    public static void d(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    /**
     * Starts the intent; when no app can take it, the message is shown as a toast.
     */
    public static void e(Context context, Intent intent, int messageId) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the url in the browser or the app that handles it.
     */
    public static void f(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        e(context, intent, R.string.General_Notification_CannotOpenUrl);
    }
}
