package app.binders;

import android.app.Activity;
import android.view.View;

/** A button of an offer card (reject, accept...): a ButtonBinder on the offer screen. */
public class ActionButtonBinder extends ButtonBinder implements wn.ListenableView {

    public ActionButtonBinder(View view) {
        super(view);
    }

    public ActionButtonBinder(View root, int viewId) {
        super(root, viewId);
    }

    public ActionButtonBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public ActionButtonBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public ActionButtonBinder(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }

    /** Each click runs listener; null stops the clicks. */
    @Override
    public final void setListener(Runnable listener) {
        com.google.android.gms.internal.mlkit_vision_face_bundled.rc_2.f(view, listener);
    }
}
