package app.binders;

import android.app.Activity;
import android.view.View;

/** Text binder for a label of a page or list row; see TextViewBinder. */
public class AddressState extends TextViewBinder {

    public AddressState(View view) {
        super(view);
    }

    public AddressState(View root, int viewId) {
        super(root, viewId);
    }

    public AddressState(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public AddressState(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public AddressState(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }
}
