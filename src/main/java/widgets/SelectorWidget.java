package widgets;

import android.app.Activity;

import app.binders.BaseViewBinder;

/** A selector of a screen (the choice between a few modes), bound by id; see BaseViewBinder. */
public class SelectorWidget extends BaseViewBinder {

    public SelectorWidget(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
