package widgets;

import android.app.Activity;

import java.util.function.Consumer;

import binding.EditTextBinder;

/** An edit field of a screen, bound by id; see EditTextBinder. */
public class EditTextWidget extends EditTextBinder {

    /**
     * Told of a value the page puts into the field itself (a number picked from the contacts), so
     * that whoever follows the field sees it too; null when nobody listens.
     */
    public Consumer<String> onValueChanged;

    public EditTextWidget(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
