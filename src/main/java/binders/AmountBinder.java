package binders;

import android.app.Activity;
import android.view.View;

import app.binders.TextViewBinder;

/** A money amount shown as text, already formatted by the presenter. */
public class AmountBinder extends TextViewBinder {

    public AmountBinder(View root, int viewId) {
        super(root, viewId);
    }

    public AmountBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
