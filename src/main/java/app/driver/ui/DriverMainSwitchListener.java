/*
 * Click handler that sets the main activity's switch to a fixed state chosen by type: 0 unchecks
 * it and any other value checks it.
 */
package app.driver.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.lanviren.taxi.driver.view.DriverMainActivity;

import s70.m;

public final class DriverMainSwitchListener implements View.OnClickListener {
    public final int type;
    public final DriverMainActivity driverActivity;

    public DriverMainSwitchListener(DriverMainActivity driverMainActivity, int i) {
        this.type = i;
        this.driverActivity = driverMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        DriverMainActivity driverMainActivity = this.driverActivity;
        // setChecked fires the switch's own change listener only when the state actually changes,
        // so a click while the switch already has that state does nothing further.
        switch (i) {
            case 0:
                ((SwitchCompat) ((kotlin.Lazy) driverMainActivity.lazySwitch).getValue()).setChecked(false);
                break;
            default:
                ((SwitchCompat) ((kotlin.Lazy) driverMainActivity.lazySwitch).getValue()).setChecked(true);
                break;
        }
    }
}
