package yv;

import android.view.View;

import app.binders.BaseViewBinder;

/** The action button of a trip screen; its screen sets what a click does. */
public final class ActionButtonView extends BaseViewBinder {

    public ActionButtonView(View view) {
        super(view);
    }
}
