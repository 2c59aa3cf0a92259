package app.binders;

import android.app.Activity;
import android.view.View;

/**
 * Binds one view of a screen: presenters show, hide and enable it through this binder instead of
 * touching the view. The view is looked up once, at construction.
 */
public class BaseViewBinder {
    public final View view;

    public BaseViewBinder(View view) {
        this.view = view;
    }

    public BaseViewBinder(View root, int viewId) {
        this(root.findViewById(viewId));
    }

    /** flags is a mask of defaulted arguments; callers pass 0, which looks the view up as usual. */
    public BaseViewBinder(View root, int viewId, int flags) {
        this(root, viewId);
    }

    public BaseViewBinder(Activity activity, int viewId) {
        this(activity.findViewById(viewId));
    }

    /** flags is a mask of defaulted arguments; callers pass 0, which looks the view up as usual. */
    public BaseViewBinder(Activity activity, int viewId, int flags) {
        this(activity, viewId);
    }

    /** A hidden view is GONE, so it gives up its space. */
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    /** A plain view has no value of its own: a value shows it, null hides it. */
    public void setValue(Object value) {
        setVisible(value != null);
    }
}
