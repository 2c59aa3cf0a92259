package view.binding;

import android.view.View;

import java.util.function.Function;

/**
 * A button of a screen; setValue shows its label (the title property of PropertyScreen), and its
 * clicks go out on clicks while a view is bound.
 */
public class ListenerScreen extends ui.PropertyScreen implements ui.SubjectProvider {

    public final m70.Subject clicks = new m70.Subject();

    public ListenerScreen(j3.ScreenHost host, Function function) {
        super(host, function);
    }

    public final void setValue(String label) {
        setTitle(label);
    }

    /** setValue under the name text buttons are given. */
    public final void setText(String label) {
        setTitle(label);
    }

    /** Lets the button take clicks or not (the active property). */
    public final void setEnabled(boolean enabled) {
        setActive(enabled);
    }

    /** setVisible under the name text buttons are given. */
    public final void setShown(boolean shown) {
        setVisible(shown);
    }

    /** Also run on each click, after the click goes out; null runs nothing more. */
    public Runnable listener;

    /** Runs the action on each click as well. */
    public final void setOnClick(Runnable action) {
        this.listener = action;
    }

    @Override
    public void onBind(Object bound) {
        if (bound instanceof app.exit.ExitState) {
            // Bound to a page's exit: going back is the click.
            ((app.exit.ExitState) bound).action = () -> {
                clicks.onNext(Boolean.TRUE);
                if (listener != null) {
                    listener.run();
                }
            };
            super.onBind(bound);
            return;
        }
        bz.PropertyBinder.viewOf(bound).setOnClickListener((View view) -> {
            clicks.onNext(Boolean.TRUE);
            if (listener != null) {
                listener.run();
            }
        });
        super.onBind(bound);
    }

    @Override
    public void onUnbind(Object bound) {
        if (bound instanceof app.exit.ExitState) {
            ((app.exit.ExitState) bound).action = null;
        } else if (bound != null) {
            bz.PropertyBinder.viewOf(bound).setOnClickListener(null);
        }
        super.onUnbind(bound);
    }

    @Override
    public m70.Subject getSubject() {
        return clicks;
    }
}
