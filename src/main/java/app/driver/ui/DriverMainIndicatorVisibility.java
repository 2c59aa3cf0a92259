/*
 * Maps visibility onto the indicator of the main activity's menu button rather than onto the
 * button itself, and setEnabled has no effect. True turns the indicator on and false turns it off,
 * while the button stays visible.
 */
package app.driver.ui;

import com.lanviren.taxi.design.customviews.ImageViewWithIndicator;
import com.lanviren.taxi.driver.view.DriverMainActivity;

import binding.VisibilityToggle;

import s70.m;

public final class DriverMainIndicatorVisibility implements VisibilityToggle {
    public final DriverMainActivity activity;

    public DriverMainIndicatorVisibility(DriverMainActivity driverMainActivity) {
        this.activity = driverMainActivity;
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final void setVisible(boolean z) {
        ((ImageViewWithIndicator) ((kotlin.Lazy) this.activity.lazyMenuButton).getValue()).setIndicatorEnabled(z);
    }
}
