package app.binders;

import android.app.Activity;
import android.view.View;

import java.util.function.Consumer;

/** Binds a button: its label, visibility, enabled state and clicks. */
public class ButtonBinder extends TextViewBinder {
    public Consumer clickConsumer;

    public ButtonBinder(View view) {
        super(view);
    }

    public ButtonBinder(View root, int viewId) {
        super(root, viewId);
    }

    public ButtonBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public ButtonBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public ButtonBinder(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }

    /** Each click hands the view to the consumer; null removes the listener. */
    public void setClickListener(Consumer consumer) {
        this.clickConsumer = consumer;
        view.setOnClickListener(consumer == null ? null : v -> consumer.accept(v));
    }

    /** Each click runs the action; null removes the listener. */
    public void setOnClick(Runnable action) {
        view.setOnClickListener(action == null ? null : v -> action.run());
    }
}
