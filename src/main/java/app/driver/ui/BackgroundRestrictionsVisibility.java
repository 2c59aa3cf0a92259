/*
 * Drives the visibility of the activity's lazily created button view and ignores enabling.
 */
package app.driver.ui;

import android.view.View;

import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity;

import binding.VisibilityToggle;

import s70.m;

public final class BackgroundRestrictionsVisibility implements VisibilityToggle {
    public final DriverBackgroundRestrictionsActivity activity;

    public BackgroundRestrictionsVisibility(DriverBackgroundRestrictionsActivity driverBackgroundRestrictionsActivity) {
        this.activity = driverBackgroundRestrictionsActivity;
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    /**
     * True gives VISIBLE (0) and false gives INVISIBLE (4), so the hidden button keeps its layout
     * space; the first call creates the view through its Lazy.
     */
    @Override
    public final void setVisible(boolean z) {
        ((View) ((kotlin.Lazy) this.activity.lazyButtonView).getValue()).setVisibility(z ? 0 : 4);
    }
}
