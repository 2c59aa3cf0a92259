package m00;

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
}
