package app.binders;

import android.app.Activity;
import android.view.View;

/** Binds a container or any plain view whose only state is shown or hidden. */
public class PriceState extends BaseViewBinder {

    public PriceState(View view) {
        super(view);
    }

    public PriceState(View root, int viewId) {
        super(root, viewId);
    }

    public PriceState(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public PriceState(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public PriceState(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }
}
