package ui;

import android.view.View;

import java.util.function.Function;

/**
 * A button of a screen model: its caption (setValue), whether it is shown, enabled or busy, and
 * its clicks, which go out on clicks while it takes them (setClickable).
 */
public class ButtonField extends view.binding.ValueProperty implements SubjectProvider {

    public final m70.Subject clicks = new m70.Subject();
    public final ValueProperty clickable;

    public ButtonField(j3.ScreenHost host, Function function) {
        super(host, function);
        this.clickable = new ValueProperty(this, true, (bound, value) -> {
            if (bound instanceof app.exit.ExitState) {
                ((app.exit.ExitState) bound).enabled = (Boolean) value;
            } else {
                bz.PropertyBinder.viewOf(bound).setClickable((Boolean) value);
            }
        });
    }

    /** Also run on each click, after the click goes out; null runs nothing more. */
    public Runnable listener;

    public final void setListener(Runnable listener) {
        this.listener = listener;
    }

    /** Runs the action on each click, as setListener does. */
    public final void setOnClick(Runnable action) {
        setListener(action);
    }

    public final void setClickable(boolean clickable) {
        this.clickable.update(clickable);
    }

    @Override
    public void onBind(Object bound) {
        // The listener goes on first: setting it makes the view clickable, and the properties
        // bound after it put back the clickable state the model holds.
        Runnable click = () -> {
            clicks.onNext(Boolean.TRUE);
            if (listener != null) {
                listener.run();
            }
        };
        if (bound instanceof app.exit.ExitState) {
            // A page's exit (its back action) as the button: the back runs the click.
            ((app.exit.ExitState) bound).action = click;
        } else {
            bz.PropertyBinder.viewOf(bound).setOnClickListener((View view) -> click.run());
        }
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
