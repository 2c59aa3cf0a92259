package binders;

import android.app.Activity;
import android.view.View;

import app.binders.IconBinder;

/** An icon that is also a button: a toolbar icon, a message button or an image to tap. */
public class IconButtonBinder extends IconBinder implements wn.ListenableView {
    public Runnable clickAction;

    public IconButtonBinder(View root, int viewId) {
        super(root, viewId);
    }

    public IconButtonBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    /** Each click runs the action; null removes the listener. */
    public void setClickAction(Runnable action) {
        this.clickAction = action;
        view.setOnClickListener(action == null ? null : v -> action.run());
    }

    /** setClickAction under the name a screen's clickable handle (ui.ClickableScreen) sets it. */
    @Override
    public void setListener(Runnable listener) {
        setClickAction(listener);
    }
}
