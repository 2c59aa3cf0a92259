package binding;

import activity.BaseActivity;

import screen.ScreenController;

/** Ties a screen shown in an activity to the activity's view and its controller. */
public final class ScreenBinding {
    public final BaseActivity activity;
    public final Object view;
    public final ScreenController controller;

    public ScreenBinding(BaseActivity activity, Object view, ScreenController controller) {
        this.activity = activity;
        this.view = view;
        this.controller = controller;
    }
}
