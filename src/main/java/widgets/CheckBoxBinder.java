package widgets;

import android.app.Activity;
import android.widget.CompoundButton;

import java.util.function.Consumer;

import app.binders.BaseViewBinder;

/**
 * Binds a check box (for example the sign-in page's consent to the terms): the value checks or
 * clears it, and every change the driver makes goes to the listener.
 */
public class CheckBoxBinder extends BaseViewBinder {

    /** Gets the new checked state after every change; null while nobody listens. */
    public Consumer<Boolean> listener;

    public CheckBoxBinder(Activity activity, int viewId) {
        super(activity, viewId);
        ((CompoundButton) view).setOnCheckedChangeListener((button, checked) -> {
            Consumer<Boolean> current = listener;
            if (current != null) {
                current.accept(checked);
            }
        });
    }

    /** true checks the box; anything else clears it. */
    @Override
    public void setValue(Object value) {
        ((CompoundButton) view).setChecked(Boolean.TRUE.equals(value));
    }
}
