package binders;

import android.app.Activity;
import android.view.View;

import app.binders.BaseViewBinder;

/** A view whose colours follow an enabled flag; subclasses draw the two states in updateColors. */
public abstract class ToggleBinder extends BaseViewBinder {
    public boolean enabled = true;

    public ToggleBinder(View view) {
        super(view);
    }

    public ToggleBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateColors();
    }

    /** true or false sets the flag; null counts as false. */
    @Override
    public void setValue(Object value) {
        this.enabled = Boolean.TRUE.equals(value);
        updateColors();
    }

    public abstract void updateColors();
}
