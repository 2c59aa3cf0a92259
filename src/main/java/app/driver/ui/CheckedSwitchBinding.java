/*
 * Two-way binding for a SwitchCompat: user toggles reach the consumer through a CheckedListener,
 * and applyValue writes the stored value without sending it back out.
 */
package app.driver.ui;

import android.app.Activity;

import androidx.appcompat.widget.SwitchCompat;

import java.util.function.Consumer;

import binders.ValueBinder;

import listeners.CheckedListener;

public final class CheckedSwitchBinding extends ValueBinder {
    /**
     * Kept so that applyValue can reattach the same listener; it stays null until setConsumer
     * runs, and before that applyValue leaves the switch with no listener.
     */
    public CheckedListener listener;

    @Override
    public final void setConsumer(Consumer consumer) {
        this.consumer = consumer;
        CheckedListener checkedListener = new CheckedListener(consumer, 1);
        this.listener = checkedListener;
        ((SwitchCompat) this.view).setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public final void applyValue() {
        SwitchCompat switchCompat = (SwitchCompat) this.view;
        // Detach the listener so that setting the value does not report a user change
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(this.value);
        switchCompat.setOnCheckedChangeListener(this.listener);
    }

    public CheckedSwitchBinding(Activity activity, int i) {
        super(activity, i);
    }
}
