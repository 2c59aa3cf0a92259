/*
 * Colours a SlideToActionView from the enabled flag it inherits: the positive accent with the
 * theme's content-on-primary colour when enabled, the negative accent with the technical_9 colour
 * when not.
 */
package app.driver.ui;

import android.content.Context;
import android.view.View;

import com.lanviren.taxi.driver.platform.view.SlideToActionView;

import express.libya.driver.R;

import app.theme.ThemeColors;

public final class SlideToActionColorBinding extends binders.ToggleBinder {
    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final void updateColors() {
        // The flag read here is the field inherited from ToggleBinder, and both colours are chosen
        // from this one read.
        boolean enabled = this.enabled;
        View view = this.view;
        // The wrapped view is cast to SlideToActionView, so this binding works only on that view
        // type; any other view throws ClassCastException here.
        Context context = ((SlideToActionView) view).getContext();
        ((SlideToActionView) view).setColor(context.getColor(enabled ? R.color.accent_positive : R.color.accent_negative));
        ((SlideToActionView) view).setContentColor(enabled ? ThemeColors.defaultFactory.getColors(context).getContentOnPrimary() : context.getColor(R.color.technical_9));
    }

    public SlideToActionColorBinding(View view) {
        super(view);
    }
}
