/*
 * Binds the linked passenger info container and passes visibility changes to VisibilityAnimations.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import express.libya.driver.R;

import anim.VisibilityAnimations;

import app.binders.PriceState;

public final class OnTheWayPassengerInfoBinder extends PriceState {
    public final DriverOnTheWayActivity activity;

    public OnTheWayPassengerInfoBinder(DriverOnTheWayActivity driverOnTheWayActivity) {
        super(driverOnTheWayActivity, R.id.driver_on_the_way_passenger_info_container_linked);
        this.activity = driverOnTheWayActivity;
    }

    @Override
    public final void setVisible(boolean z) {
        // isStarted and getItemCount are read from the activity on each call, so the animation
        // gets the activity's state at that moment rather than at construction.
        DriverOnTheWayActivity driverOnTheWayActivity = this.activity;
        VisibilityAnimations.animateVisibility(this.view, z, driverOnTheWayActivity.isStarted(), driverOnTheWayActivity.getItemCount());
    }
}
