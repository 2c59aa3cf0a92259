/*
 * Creates, per kind, the binder for one view of the time-sync screen: a PriceState for the toolbar
 * progress, four AddressState binders for the message, correct time, correct timezone and
 * incorrect timezone, and ButtonBinders for the settings and verify-again buttons.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

public final class SyncTimeViewFactory implements Function0 {

    public final int kind;
    public final DriverSyncTimeActivity owner;

    public SyncTimeViewFactory(DriverSyncTimeActivity driverSyncTimeActivity, int i) {
        this.kind = i;
        this.owner = driverSyncTimeActivity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 map one to one onto the cases below; kind 6 and any other unlisted value
        // build the verify-again button binder.
        switch (this.kind) {
            case 0:
                // PriceState, the binder whose setVisible the driver-on-the-way visibility classes
                // override, drives the progress indicator here.
                return new app.binders.PriceState(this.owner, R.id.sync_time_toolbar_progress);
            case 1:
                DriverSyncTimeActivity driverSyncTimeActivity = this.owner;
                return new app.binders.AddressState(driverSyncTimeActivity, R.id.sync_time_message);
            case 2:
                DriverSyncTimeActivity driverSyncTimeActivity2 = this.owner;
                return new app.binders.AddressState(driverSyncTimeActivity2, R.id.sync_time_correct_time);
            case 3:
                DriverSyncTimeActivity driverSyncTimeActivity3 = this.owner;
                return new app.binders.AddressState(driverSyncTimeActivity3, R.id.sync_time_correct_timezone);
            case 4:
                DriverSyncTimeActivity driverSyncTimeActivity4 = this.owner;
                return new app.binders.AddressState(driverSyncTimeActivity4, R.id.sync_time_incorrect_timezone);
            case 5:
                DriverSyncTimeActivity driverSyncTimeActivity5 = this.owner;
                return new app.binders.ButtonBinder(driverSyncTimeActivity5, R.id.sync_time_button_settings);
            default:
                DriverSyncTimeActivity driverSyncTimeActivity6 = this.owner;
                return new app.binders.ButtonBinder(driverSyncTimeActivity6, R.id.sync_time_button_verify_again);
        }
    }
}
