package view.binding;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.function.Function;

/**
 * An input field of a form: the text field of TextField2 whose typed texts also go out on subject
 * (valueChanges); currency is the currency an amount typed here is in, null when none.
 */
public class FormScreen extends ui.TextField2 {
    public final m70.Subject subject = new m70.Subject();
    public app.model.Currency currency;
    /**
     * The text shown while the field is empty (an amount field shows zero in its currency): the
     * placeholder of the text input layout around the field, else the field's own hint.
     */
    public final ui.ValueProperty placeholder = createProperty(FormScreen::showPlaceholder);

    public FormScreen(j3.ScreenHost host, Function function) {
        super(host, function);
        textChanges.subscribe(subject::onNext);
    }

    private static void showPlaceholder(Object bound, Object text) {
        if (text == null) {
            return;
        }
        View view = bz.PropertyBinder.viewOf(bound);
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                ((TextInputLayout) parent).setPlaceholderText((CharSequence) text);
                return;
            }
        }
        ((TextView) view).setHint((CharSequence) text);
    }

    public final m70.Subject valueChanges() {
        return subject;
    }
}
