/*
 * One-way binding that writes the value into a SwitchCompat's checked state; unlike
 * CheckedSwitchBinding, it never detaches or installs a listener.
 */
package app.driver.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import binders.ValueBinder;

public final class SwitchBinder extends ValueBinder {
    public SwitchBinder(View view, int i) {
        super(view, i);
    }

    @Override
    public final void applyValue() {
        ((SwitchCompat) this.view).setChecked(this.value);
    }
}
