package view.binding;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import java.util.function.Function;

import ui.ValueProperty;

/**
 * A screen part with a value of its own: a Boolean checks a checkable view (or marks any other
 * view activated), a text is shown in a text view. The value starts null, which changes nothing.
 */
public class ValueScreen extends ui.PropertyScreen {

    public final ValueProperty valueProperty = createProperty(ValueScreen::showValue);

    public ValueScreen(j3.ScreenHost host, Function function) {
        super(host, function);
    }

    /** A text is a value here too (not the title PropertyScreen.setValue shows). */
    @Override
    public final void setValue(String value) {
        setValue((Object) value);
    }

    public final void setValue(Object value) {
        valueProperty.update(value);
    }

    /** setValue for a checkable view's state. */
    public final void setChecked(Boolean checked) {
        setValue(checked);
    }

    public static void showValue(Object bound, Object value) {
        View view = bz.PropertyBinder.viewOf(bound);
        if (value instanceof Boolean) {
            boolean on = (Boolean) value;
            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(on);
            } else {
                view.setActivated(on);
            }
        } else if (value instanceof CharSequence && view instanceof TextView) {
            ((TextView) view).setText((CharSequence) value);
        }
    }
}
