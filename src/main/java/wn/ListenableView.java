package wn;

import android.view.View;

import app.binders.BaseViewBinder;

/**
 * A clickable view of a screen: each click runs the listener the screen set; null stops the
 * clicks.
 */
public final class ListenableView extends BaseViewBinder {

    public ListenableView(View view) {
        super(view);
    }

    public final void setListener(Runnable listener) {
        com.google.android.gms.internal.mlkit_vision_face_bundled.rc_2.f(view, listener);
    }
}
