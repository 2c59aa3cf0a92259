/*
 * Forwards the enabled state, visibility and click action to the IconButtonBinder in the
 * activity's lazyMessageIcon, and differs from OnTheWayViewBinder only in that target. Each call
 * resolves the binder through its Lazy, which creates it on the first call.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import binders.IconButtonBinder;

import controls.ClickableVisibilityBinder;

import s70.m;

public final class OnTheWayViewWrapper extends ClickableVisibilityBinder {
    public final DriverOnTheWayActivity activity;

    public OnTheWayViewWrapper(DriverOnTheWayActivity driverOnTheWayActivity) {
        this.activity = driverOnTheWayActivity;
    }

    @Override
    public final void setEnabled(boolean z) {
        ((IconButtonBinder) ((kotlin.Lazy) this.activity.lazyMessageIcon).getValue()).setEnabled(z);
    }

    @Override
    public final void setVisible(boolean z) {
        ((IconButtonBinder) ((kotlin.Lazy) this.activity.lazyMessageIcon).getValue()).setVisible(z);
    }

    @Override
    public final void setClickAction(Runnable runnable) {
        ((IconButtonBinder) ((kotlin.Lazy) this.activity.lazyMessageIcon).getValue()).setClickAction(runnable);
    }
}
