/*
 * Excludes the whole area of a view from system gestures, using one rectangle that spans the
 * view's current width and height. If run before layout, getWidth and getHeight return 0 and the
 * rectangle covers nothing.
 */
package app.driver.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.List;
import java.util.WeakHashMap;

public final class SystemGestureExclusionUpdater implements Runnable {

    public final int kind;

    public final View view;

    public SystemGestureExclusionUpdater(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0:
                // The rectangle is in the view's own coordinates, so (0, 0) is its top-left corner
                // wherever the view sits on screen; a 300 by 120 view yields Rect(0, 0, 300, 120).
                List rects = kotlin.collections.y_2.c(new Rect(0, 0, view.getWidth(), view.getHeight()));
                WeakHashMap weakHashMap = compat.ViewCompatTags.viewMap;
                // Gesture exclusion rects exist only from API 29; on older versions the call is
                // skipped and nothing changes.
                if (Build.VERSION.SDK_INT >= 29) {
                    compat.GestureExclusionApi.setExclusionRects(view, rects);
                }
                break;
            default:
                // Any kind other than 0 builds and applies the same full-size rectangle as kind 0.
                List rects2 = kotlin.collections.y_2.c(new Rect(0, 0, view.getWidth(), view.getHeight()));
                WeakHashMap weakHashMap2 = compat.ViewCompatTags.viewMap;
                if (Build.VERSION.SDK_INT >= 29) {
                    compat.GestureExclusionApi.setExclusionRects(view, rects2);
                }
                break;
        }
    }
}
