package binders;

import android.app.Activity;
import android.view.View;

import app.binders.IconBinder;

/** One option of a choice drawn as an icon (a star of the rating bar); the value selects it. */
public class OptionBinder extends IconBinder {

    public OptionBinder(View root, int viewId) {
        super(root, viewId);
    }

    public OptionBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    /** true selects the option, false or null clears it. */
    @Override
    public void setValue(Object value) {
        view.setSelected(Boolean.TRUE.equals(value));
    }
}
