/*
 * Declares dispatching a MotionEvent for a boolean result and mapping one MotionEvent to another.
 */
package app.click;

import android.view.MotionEvent;

public interface TouchEventHandler {
    boolean dispatchTouchEvent(MotionEvent motionEvent);

    MotionEvent transformMotionEvent(MotionEvent motionEvent);
}
