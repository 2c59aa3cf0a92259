package m00;

import android.app.Activity;
import android.view.View;

import app.binders.BaseViewBinder;

/**
 * The time line of an offer screen (a TimeLine view): TimelineScreen animates it while the offer
 * waits for an answer.
 */
public final class TimelineHolder extends BaseViewBinder {

    public TimelineHolder(View view) {
        super(view);
    }

    /** The time line with the given id in an activity's layout. */
    public TimelineHolder(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
