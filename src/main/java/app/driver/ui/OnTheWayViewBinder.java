/*
 * Forwards the enabled state, visibility and click action to the IconButtonBinder in the
 * activity's lazyMessageButton, so that button can be driven through the ClickableVisibilityBinder
 * type. Each call resolves the Lazy, which creates the binder on the first call.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import binders.IconButtonBinder;

import controls.ClickableVisibilityBinder;

import s70.m;

public final class OnTheWayViewBinder extends ClickableVisibilityBinder {
    public final DriverOnTheWayActivity activity;

    public OnTheWayViewBinder(DriverOnTheWayActivity driverOnTheWayActivity) {
        this.activity = driverOnTheWayActivity;
    }

    @Override
    public final void setEnabled(boolean z) {
        ((IconButtonBinder) ((kotlin.Lazy) this.activity.lazyMessageButton).getValue()).setEnabled(z);
    }

    @Override
    public final void setVisible(boolean z) {
        ((IconButtonBinder) ((kotlin.Lazy) this.activity.lazyMessageButton).getValue()).setVisible(z);
    }

    @Override
    public final void setClickAction(Runnable runnable) {
        ((IconButtonBinder) ((kotlin.Lazy) this.activity.lazyMessageButton).getValue()).setClickAction(runnable);
    }
}
