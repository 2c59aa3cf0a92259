package yv;

import android.app.Activity;

/**
 * Binds a page as a whole: its value is the page's title, which the window carries and
 * accessibility services read out when the page opens.
 */
public final class ActivityBinder {
    public final Activity activity;

    public ActivityBinder(Activity activity) {
        this.activity = activity;
    }

    /** null clears the title. */
    public void setValue(Object value) {
        activity.setTitle(value == null ? null : value.toString());
    }
}
