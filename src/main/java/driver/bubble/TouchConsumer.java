/*
 * A touch listener that reports every event as handled, so touches stop at the view it is set on.
 */
package driver.bubble;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    // Swallows every touch event.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int flags = DriverBubbleWindow.windowFlags;
        return true;
    }
}
