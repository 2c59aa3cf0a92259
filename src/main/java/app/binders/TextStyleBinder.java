package app.binders;

import android.app.Activity;
import android.view.View;

/** Text binder for a label of a page or list row; see TextViewBinder. */
public class TextStyleBinder extends TextViewBinder {

    public TextStyleBinder(View view) {
        super(view);
    }

    public TextStyleBinder(View root, int viewId) {
        super(root, viewId);
    }

    public TextStyleBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public TextStyleBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public TextStyleBinder(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }
}
