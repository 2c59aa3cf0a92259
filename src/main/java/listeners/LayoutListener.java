package listeners;

import android.view.View;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

/**
 * Layout-change listener of the on-the-way screen, chosen by kind. Kind 2 sits on the cards
 * container: the map keeps a bottom padding equal to the container's height, so the route and the
 * camera stay clear of the cards.
 */
public final class LayoutListener implements View.OnLayoutChangeListener {
    public final DriverOnTheWayActivity activity;
    public final int kind;

    public LayoutListener(DriverOnTheWayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (kind == 2) {
            activity.getMapFragment().setPadding(0, 0, 0, bottom - top);
        }
    }
}
