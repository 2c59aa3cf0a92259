package binders;

import android.app.Activity;
import android.view.View;

import app.binders.ButtonBinder;

/** The button that submits a screen's form (send documents and the like). */
public class ActionBinder extends ButtonBinder {

    public ActionBinder(View root, int viewId) {
        super(root, viewId);
    }

    public ActionBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
