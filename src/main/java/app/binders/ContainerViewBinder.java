package app.binders;

import android.app.Activity;
import android.view.View;

/** Binds a section container of a details page: shown, hidden or disabled as one block. */
public class ContainerViewBinder extends BaseViewBinder {

    public ContainerViewBinder(View view) {
        super(view);
    }

    public ContainerViewBinder(View root, int viewId) {
        super(root, viewId);
    }

    public ContainerViewBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public ContainerViewBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public ContainerViewBinder(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }
}
