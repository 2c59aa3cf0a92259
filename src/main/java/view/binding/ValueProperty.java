package view.binding;

import java.util.function.Function;

/**
 * A widget of a screen model that shows a text (a label, or a button's caption): setValue sets it,
 * as the text of a text view or else as the view's content description.
 */
public class ValueProperty extends ui.PropertyState {

    public ValueProperty(j3.ScreenHost host, Function function) {
        super(host, function);
    }

    public void setValue(String text) {
        setTitle(text);
    }

    /** Shows the text, as setValue does (the name the checkout screen uses). */
    public final void setContent(String text) {
        setValue(text);
    }
}
