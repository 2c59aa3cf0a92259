package widgets;

import android.app.Activity;

import binding.EditTextBinder;

/** An edit field of a screen, bound by id; see EditTextBinder. */
public class EditTextWidget extends EditTextBinder {

    public EditTextWidget(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
