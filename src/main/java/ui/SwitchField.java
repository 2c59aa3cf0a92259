package ui;

import android.view.View;
import android.widget.CompoundButton;

import java.util.function.Function;

import listeners.CheckedListener;

import view.binding.ValueScreen;

/**
 * An on/off switch of a screen model: setValue checks it (a view that can't be checked is marked
 * activated instead), and each turn the driver gives it goes out on its subject as the new state.
 * Like any PropertyState it can be disabled or busy.
 */
public class SwitchField extends PropertyState implements SubjectProvider {

    public final m70.Subject changes = new m70.Subject();
    public final ValueProperty checked = createProperty(this::showChecked);
    private CheckedListener listener;

    public SwitchField(j3.ScreenHost host, Function function) {
        super(host, function);
    }

    public final void setValue(Boolean on) {
        checked.update(on);
    }

    /** The values the model puts in are shown with the listener off, so they are not sent as turns. */
    private void showChecked(Object bound, Object value) {
        View view = bz.PropertyBinder.viewOf(bound);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setOnCheckedChangeListener(null);
        }
        ValueScreen.showValue(bound, value);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setOnCheckedChangeListener(listener);
        }
    }

    @Override
    public void onBind(Object bound) {
        View view = bz.PropertyBinder.viewOf(bound);
        if (view instanceof CompoundButton) {
            // Every turn is sent: the driver's on the switch, or one the labels beside it give it.
            // A restored state is not a turn.
            view.setSaveEnabled(false);
            listener = new CheckedListener(on -> {
                if (view.isEnabled()) {
                    changes.onNext(on);
                } else {
                    // A turn the labels give while the switch takes no input goes back.
                    showChecked(bound, Boolean.TRUE.equals(checked.current));
                }
            }, 1);
            ((CompoundButton) view).setOnCheckedChangeListener(listener);
        } else {
            view.setOnClickListener(clicked -> {
                boolean on = !clicked.isActivated();
                clicked.setActivated(on);
                changes.onNext(on);
            });
        }
        super.onBind(bound);
    }

    @Override
    public void onUnbind(Object bound) {
        if (bound != null) {
            View view = bz.PropertyBinder.viewOf(bound);
            if (view instanceof CompoundButton) {
                listener = null;
                ((CompoundButton) view).setOnCheckedChangeListener(null);
            } else {
                view.setOnClickListener(null);
            }
        }
        super.onUnbind(bound);
    }

    @Override
    public m70.Subject getSubject() {
        return changes;
    }
}
