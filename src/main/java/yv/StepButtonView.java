package yv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;

import app.binders.BaseViewBinder;

/**
 * A step button held to step a value (the working radius's plus and minus): pressing it runs
 * clickHandler (the stepping starts), releasing or cancelling the touch runs longClickHandler
 * (it stops), each only while its screen has set it.
 */
public final class StepButtonView extends BaseViewBinder {
    public Runnable clickHandler;
    public Runnable longClickHandler;

    @SuppressLint("ClickableViewAccessibility")
    public StepButtonView(Activity activity, int viewId) {
        super(activity, viewId);
        view.setOnTouchListener((v, event) -> {
            int type = event.getActionMasked();
            Runnable handler = type == MotionEvent.ACTION_DOWN ? clickHandler
                    : type == MotionEvent.ACTION_UP || type == MotionEvent.ACTION_CANCEL ? longClickHandler : null;
            if (handler != null) {
                handler.run();
            }
            return false;
        });
    }
}
