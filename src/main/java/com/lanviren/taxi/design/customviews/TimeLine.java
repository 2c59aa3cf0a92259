package com.lanviren.taxi.design.customviews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * A horizontal bar that shows how much of a time span has passed; it can run on its own until the
 * span ends.
 */
public class TimeLine extends ProgressBar {
    private ObjectAnimator running;

    public TimeLine(Context context) {
        this(context, null);
    }

    public TimeLine(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * Runs the bar from the part of [startMillis, endMillis] (wall-clock times) already passed to
     * full, reaching it at endMillis. A span already over shows full at once.
     */
    public void animate(long startMillis, long endMillis) {
        clearAnimation();
        long now = System.currentTimeMillis();
        long total = Math.max(1, endMillis - startMillis);
        long left = Math.max(0, endMillis - now);
        int from = (int) Math.min(getMax(), Math.max(0, (now - startMillis) * getMax() / total));
        if (left == 0) {
            setProgress(getMax());
            return;
        }
        running = ObjectAnimator.ofInt(this, "progress", from, getMax());
        running.setDuration(left);
        running.setInterpolator(new LinearInterpolator());
        running.start();
    }

    @Override
    public void clearAnimation() {
        if (running != null) {
            running.cancel();
            running = null;
        }
        super.clearAnimation();
    }
}
