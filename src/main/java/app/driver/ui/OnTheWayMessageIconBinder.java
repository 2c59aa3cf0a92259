/*
 * Does the same icon swap as OnTheWayMessageIcon, but on the activity's lazyMessageIcon binder:
 * true sets the unread message drawable, false the plain one, and nothing is hidden. The binder is
 * created through its Lazy on first use.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import express.libya.driver.R;

import binders.IconButtonBinder;

import controls.VisibilityBinding;

import app.misc.EmptyDataSource;

import s70.m;

public final class OnTheWayMessageIconBinder extends VisibilityBinding {
    public final DriverOnTheWayActivity activity;

    public OnTheWayMessageIconBinder(DriverOnTheWayActivity driverOnTheWayActivity) {
        this.activity = driverOnTheWayActivity;
    }

    @Override
    public final void setVisible(boolean z) {
        ((IconButtonBinder) ((kotlin.Lazy) this.activity.lazyMessageIcon).getValue()).setIcon(new EmptyDataSource(z ? R.drawable.ic_message_unread : R.drawable.ic_message));
    }
}
