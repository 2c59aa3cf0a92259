/*
 * Subclass of f_2 that only stores the scheduled jobs activity passed in and overrides nothing
 * here.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;

public final class ScheduledJobsAppBar extends com.google.android.material.appbar.f_2 {
    public final DriverScheduledJobsActivity activity;

    public ScheduledJobsAppBar(DriverScheduledJobsActivity driverScheduledJobsActivity) {
        this.activity = driverScheduledJobsActivity;
    }
}
