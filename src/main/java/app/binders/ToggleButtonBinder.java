package app.binders;

import android.app.Activity;
import android.view.View;

import java.util.function.Consumer;

/**
 * Binds an on/off button. A click moves to the next state and tells the consumer; the state shows
 * through applyState.
 */
public class ToggleButtonBinder extends BaseViewBinder {
    public Consumer<Object> consumer;
    public boolean activated;

    public ToggleButtonBinder(View view) {
        super(view);
    }

    public ToggleButtonBinder(View root, int viewId) {
        super(root, viewId);
    }

    public ToggleButtonBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public ToggleButtonBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public ToggleButtonBinder(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }

    /** Clicks on the view toggle the state; null removes the listener. */
    public void setConsumer(Consumer<Object> consumer) {
        this.consumer = consumer;
        view.setOnClickListener(consumer == null ? null : v -> nextState());
    }

    /** Flips the state, shows it and reports the new state to the consumer. */
    public void nextState() {
        activated = !activated;
        applyState();
        if (consumer != null) {
            consumer.accept(activated);
        }
    }

    /** The state shows as the view's selected flag. */
    public void applyState() {
        view.setSelected(activated);
    }

    /** The value sets the state without telling the consumer; null is off. */
    @Override
    public void setValue(Object value) {
        activated = value != null && (Boolean) value;
        applyState();
    }
}
