package widgets;

import android.app.Activity;

import binding.EditTextBinder;

/** An input field of a page (for example the custom top-up amount), bound by id; see EditTextBinder. */
public class InputField extends EditTextBinder {

    public InputField(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
