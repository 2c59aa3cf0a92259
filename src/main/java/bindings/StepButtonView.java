package bindings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.binders.BaseViewBinder;

/**
 * A plus or minus button that steps a value: a tap runs action once, and holding the button runs
 * it again every REPEAT_MS until it is released.
 */
public class StepButtonView extends BaseViewBinder {
    public static final long REPEAT_MS = 100L;

    public Runnable action;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            step();
            handler.postDelayed(this, REPEAT_MS);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public StepButtonView(Activity activity, int viewId) {
        super(activity, viewId);
        view.setOnClickListener(v -> step());
        view.setOnLongClickListener(v -> {
            handler.post(repeat);
            return true;
        });
        view.setOnTouchListener((v, event) -> {
            int type = event.getActionMasked();
            if (type == MotionEvent.ACTION_UP || type == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(repeat);
            }
            return false;
        });
    }

    private void step() {
        if (action != null && view.isEnabled()) {
            action.run();
        }
    }
}
