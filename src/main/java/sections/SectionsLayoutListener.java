package sections;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;

/**
 * Run once the main screen's sections container is laid out: the centre guideline moves to the
 * middle of the map area left above the sections, so what the map centres on stays in sight, and
 * the sections get offset as their side padding.
 */
public final class SectionsLayoutListener implements Runnable {
    public final View container;
    public final Activity activity;
    public final Guideline guideline;
    public final int offset;

    public SectionsLayoutListener(View container, Activity activity, Guideline guideline, int offset) {
        this.container = container;
        this.activity = activity;
        this.guideline = guideline;
        this.offset = offset;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        int[] top = new int[2], origin = new int[2];
        container.getLocationInWindow(top);
        ((View) guideline.getParent()).getLocationInWindow(origin);
        guideline.setGuidelineBegin(Math.max(top[1] - origin[1], 0) / 2);
        container.setPadding(offset, container.getPaddingTop(), offset, container.getPaddingBottom());
    }
}
