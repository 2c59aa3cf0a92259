package widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;

import app.binders.BaseViewBinder;

/**
 * A press-and-hold button: pressing it runs listener (which keeps repeating itself, such as a
 * zoom step rescheduled on a handler), and releasing or cancelling the touch runs action, which
 * stops it.
 */
public class StepButtonView extends BaseViewBinder {
    public Runnable listener;
    public Runnable action;

    @SuppressLint("ClickableViewAccessibility")
    public StepButtonView(Activity activity, int viewId) {
        super(activity, viewId);
        view.setOnTouchListener((v, event) -> {
            int type = event.getActionMasked();
            if (type == MotionEvent.ACTION_DOWN) {
                if (listener != null && view.isEnabled()) {
                    listener.run();
                }
            } else if (type == MotionEvent.ACTION_UP || type == MotionEvent.ACTION_CANCEL) {
                if (action != null) {
                    action.run();
                }
            }
            return false;
        });
    }
}
