package app.binders;

import android.app.Activity;
import android.view.View;

import java.util.function.Consumer;

/**
 * Binds a clickable view that can also show an expanded or collapsed state (a details arrow).
 * Clicks go to clickConsumer; the value is the expanded flag.
 */
public class ClickableViewBinder extends BaseViewBinder implements wn.ListenableView {
    public Consumer clickConsumer;
    public boolean expanded;

    public ClickableViewBinder(View view) {
        super(view);
    }

    public ClickableViewBinder(View root, int viewId) {
        super(root, viewId);
    }

    public ClickableViewBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public ClickableViewBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public ClickableViewBinder(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }

    /** Each click hands the view to the consumer; null removes the listener. */
    public void setClickListener(Consumer consumer) {
        this.clickConsumer = consumer;
        view.setOnClickListener(consumer == null ? null : v -> consumer.accept(v));
    }

    /** As a screen's clickable view (wn.ListenableView): each click runs the listener; null stops them. */
    @Override
    public void setListener(Runnable listener) {
        setClickListener(listener == null ? null : clicked -> listener.run());
    }

    /** A click: the view goes to the click consumer, if one is set. */
    @SuppressWarnings("unchecked")
    public void doAction() {
        if (clickConsumer != null) {
            clickConsumer.accept(view);
        }
    }

    /** null counts as collapsed. The view turns only when the state changes. */
    public void setExpanded(Boolean value) {
        boolean expand = value != null && value;
        if (expanded != expand) {
            expanded = expand;
            animateArrow();
        }
    }

    /** Turns the view upside down while expanded. */
    public void animateArrow() {
        view.animate().rotation(expanded ? 180f : 0f).start();
    }

    @Override
    public void setValue(Object value) {
        setExpanded((Boolean) value);
    }
}
