package yv;

import android.view.View;

import app.binders.BaseViewBinder;

/**
 * The code field of a CodeEditScreen. While a code is being set from the screen, active is false,
 * so the field's change listener does not report it back as typed.
 */
public final class ScreenBindings extends BaseViewBinder {
    public boolean active = true;

    public ScreenBindings(View view) {
        super(view);
    }
}
