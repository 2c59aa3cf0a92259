/*
 * ButtonBinder for an activity and view id, always passing 0 as the third argument.
 */
package app.presentation.view;

import android.app.Activity;

import app.binders.ButtonBinder;

public final class ActivityButtonBinder extends ButtonBinder {
    public ActivityButtonBinder(Activity activity, int i) {
        super(activity, i, 0);
    }
}
