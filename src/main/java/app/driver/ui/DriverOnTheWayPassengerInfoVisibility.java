/*
 * Shows or hides the passenger info container on the driver-on-the-way screen, passing the
 * activity's current started flag and item count to the shared visibility animation.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import express.libya.driver.R;

public final class DriverOnTheWayPassengerInfoVisibility extends app.binders.PriceState {

    public final DriverOnTheWayActivity activity;

    public DriverOnTheWayPassengerInfoVisibility(DriverOnTheWayActivity driverOnTheWayActivity) {
        super(driverOnTheWayActivity, R.id.driver_on_the_way_passenger_info_container);
        this.activity = driverOnTheWayActivity;
    }

    @Override
    public final void setVisible(boolean visible) {
        DriverOnTheWayActivity driverOnTheWayActivity = this.activity;
        // Reading these on every call keeps the animation in step with the activity's state at the
        // moment visibility changes.
        boolean isStarted = driverOnTheWayActivity.isStarted();
        int itemCount = driverOnTheWayActivity.getItemCount();
        anim.VisibilityAnimations.animateVisibility(view, visible, isStarted, itemCount);
    }
}
