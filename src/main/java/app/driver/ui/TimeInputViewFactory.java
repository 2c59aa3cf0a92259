/*
 * Provides the binders for the time input screen on demand: the title text for kind 0, the button
 * for kind 1, and the edit field for any other kind.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverTimeInputActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

public final class TimeInputViewFactory implements Function0 {

    public final int kind;
    public final DriverTimeInputActivity owner;

    public TimeInputViewFactory(DriverTimeInputActivity driverTimeInputActivity, int i) {
        this.kind = i;
        this.owner = driverTimeInputActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DriverTimeInputActivity driverTimeInputActivity = this.owner;
        // The edit field is the default branch, so any kind other than 0 or 1 returns an
        // EditTextBinder.
        switch (i) {
            case 0:
                return new app.binders.AddressState(driverTimeInputActivity, R.id.time_input_title);
            case 1:
                return new app.binders.ButtonBinder(driverTimeInputActivity, R.id.time_input_button);
            default:
                return new binding.EditTextBinder(driverTimeInputActivity, R.id.time_input_edit);
        }
    }
}
