package yv;

import android.view.View;

import app.binders.BaseViewBinder;

/**
 * A step button: a click runs clickHandler and a long click runs longClickHandler, each only
 * while its screen has set it.
 */
public final class StepButtonView extends BaseViewBinder {
    public Runnable clickHandler;
    public Runnable longClickHandler;

    public StepButtonView(View view) {
        super(view);
        view.setOnClickListener(v -> {
            Runnable handler = clickHandler;
            if (handler != null) {
                handler.run();
            }
        });
        view.setOnLongClickListener(v -> {
            Runnable handler = longClickHandler;
            if (handler == null) {
                return false;
            }
            handler.run();
            return true;
        });
    }
}
