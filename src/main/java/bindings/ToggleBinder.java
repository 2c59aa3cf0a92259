package bindings;

import android.app.Activity;
import android.view.View;

import java.util.function.Consumer;

import app.binders.BaseViewBinder;

/**
 * An on/off button: doAction flips the activated flag, shows it and reports it to the click
 * listener; setValue shows a flag set by the presenter without reporting it.
 */
public class ToggleBinder extends BaseViewBinder {
    public Consumer<Object> clickListener;
    public boolean activated;

    public ToggleBinder(View view) {
        super(view);
    }

    public ToggleBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    /** Clicks on the view toggle the flag; null removes the listener. */
    public void setClickListener(Consumer<Object> listener) {
        this.clickListener = listener;
        view.setOnClickListener(listener == null ? null : v -> doAction());
    }

    public void doAction() {
        activated = !activated;
        updateActivated();
        if (clickListener != null) {
            clickListener.accept(activated);
        }
    }

    /** Shows the flag as the view's activated state. */
    public void updateActivated() {
        view.setActivated(activated);
    }

    /** null counts as off. */
    @Override
    public void setValue(Object value) {
        activated = Boolean.TRUE.equals(value);
        updateActivated();
    }
}
