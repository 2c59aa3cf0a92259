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
    public final ValueProperty checked = createProperty(ValueScreen::showValue);

    public SwitchField(j3.ScreenHost host, Function function) {
        super(host, function);
    }

    public final void setValue(Boolean on) {
        checked.update(on);
    }

    @Override
    public void onBind(Object bound) {
        View view = bz.PropertyBinder.viewOf(bound);
        if (view instanceof CompoundButton) {
            // Only the driver's own turns are sent, not the values the model puts in.
            ((CompoundButton) view).setOnCheckedChangeListener(new CheckedListener(changes::onNext, 0));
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
