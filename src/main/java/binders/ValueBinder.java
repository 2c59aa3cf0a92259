package binders;

import android.app.Activity;
import android.view.View;

import java.util.function.Consumer;

import app.binders.BaseViewBinder;

/**
 * Two-way binding of an on/off view such as a switch: setValue shows the presenter's value through
 * applyValue, and a user click flips it and reports the new value to the consumer.
 */
public abstract class ValueBinder extends BaseViewBinder {
    public Consumer consumer;
    public boolean value;

    public ValueBinder(View root, int viewId) {
        super(root, viewId);
    }

    public ValueBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public void setConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    /** null counts as off. */
    @Override
    public void setValue(Object value) {
        this.value = Boolean.TRUE.equals(value);
        applyValue();
    }

    /** A click on the view: the value flips and goes to the consumer. */
    public void onClicked() {
        value = !value;
        applyValue();
        if (consumer != null) {
            consumer.accept(value);
        }
    }

    /** Shows the current value on the view. */
    public abstract void applyValue();
}
