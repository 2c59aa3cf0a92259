package app.binders;

import android.app.Activity;
import android.view.View;

/**
 * Binds the visual state of a view that another binder handles clicks for: the value sets its
 * activated state, which its drawables follow.
 */
public class ViewStateBinder extends BaseViewBinder {

    public ViewStateBinder(View view) {
        super(view);
    }

    public ViewStateBinder(View root, int viewId) {
        super(root, viewId);
    }

    public ViewStateBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public ViewStateBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public ViewStateBinder(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }

    /** true or false sets the activated state; null hides the view. */
    @Override
    public void setValue(Object value) {
        setVisible(value != null);
        if (value != null) {
            view.setActivated((Boolean) value);
        }
    }
}
