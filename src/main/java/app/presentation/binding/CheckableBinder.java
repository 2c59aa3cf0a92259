package app.presentation.binding;

import android.app.Activity;
import android.view.View;

import java.util.function.Consumer;

import app.binders.BaseViewBinder;

/**
 * Binds an on/off control: the driver's toggles go to the consumer (bind), and a value from the
 * presenter sets checked and shows it (refreshTheme) without telling the consumer.
 */
public abstract class CheckableBinder extends BaseViewBinder {

    public Consumer<Object> consumer;
    public boolean checked;

    public CheckableBinder(View view) {
        super(view);
    }

    public CheckableBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    /** Starts handing the driver's toggles to the consumer. */
    public abstract void bind(Consumer<Object> consumer);

    /** Shows the current checked state. */
    public abstract void refreshTheme();

    /** A click: the consumer gets null and decides the new state itself. */
    public void doAction() {
        if (consumer != null) {
            consumer.accept(null);
        }
    }

    /** True checks the control; anything else, null included, unchecks it. */
    @Override
    public void setValue(Object value) {
        checked = Boolean.TRUE.equals(value);
        refreshTheme();
    }
}
