package widgets;

import android.app.Activity;
import android.view.View;

import java.util.function.Consumer;

import app.binders.BaseViewBinder;

/**
 * A button that expands or collapses a section. A click flips the state, redraws the arrow and
 * tells the callback the new state; the presenter may also set the state through setValue.
 */
public class ExpandButtonBinder extends BaseViewBinder {
    public Consumer callback;
    public boolean expanded;

    public ExpandButtonBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public ExpandButtonBinder(View root, int viewId) {
        super(root, viewId);
    }

    public void setCallback(Consumer<?> consumer) {
        callback = consumer;
        view.setOnClickListener(v -> doAction());
    }

    /** Flips the state and reports it. */
    @SuppressWarnings("unchecked")
    public void doAction() {
        setExpanded(!expanded);
        if (callback != null) {
            callback.accept(expanded);
        }
    }

    /** null counts as collapsed; the arrow is redrawn only on a change. */
    public void setExpanded(Boolean expand) {
        boolean value = expand != null && expand;
        if (expanded != value) {
            expanded = value;
            updateArrow();
        }
    }

    /** Shows the state on the button itself: activated while expanded. */
    public void updateArrow() {
        view.setActivated(expanded);
    }

    @Override
    public void setValue(Object value) {
        setExpanded((Boolean) value);
    }
}
