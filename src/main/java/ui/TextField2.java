package ui;

import android.widget.TextView;

import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * A text input of a screen. Its text must match the pattern given at construction (null allows any
 * text); validate shows the error set with setError while it does not.
 */
public class TextField2 extends PropertyScreen {

    public final Pattern pattern;
    public final ValueProperty textProperty;
    public final ValueProperty errorProperty;
    /** The message validate shows for a text that does not match. */
    public String errorText;

    public TextField2(j3.ScreenHost host, Function function, String pattern) {
        super(host, function);
        this.pattern = pattern != null ? Pattern.compile(pattern) : null;
        this.textProperty = createProperty(TextField2::showText);
        this.errorProperty = createProperty(TextField2::showError);
    }

    private static void showText(Object bound, Object text) {
        TextView view = (TextView) bz.PropertyBinder.viewOf(bound);
        // The text is set only when it differs, so the cursor of the field being typed in stays.
        CharSequence value = text != null ? (CharSequence) text : "";
        if (!value.toString().contentEquals(view.getText())) {
            view.setText(value);
        }
    }

    private static void showError(Object bound, Object error) {
        ((TextView) bz.PropertyBinder.viewOf(bound)).setError((CharSequence) error);
    }

    public final void setText(String text) {
        textProperty.update(text);
    }

    public final void setValue(String text) {
        setText(text);
    }

    public final void setError(String error) {
        this.errorText = error;
    }

    /** The text typed in the bound view, else the text last set. */
    public final String getText() {
        if (boundValue != null) {
            return ((TextView) bz.PropertyBinder.viewOf(boundValue)).getText().toString();
        }
        return (String) textProperty.current;
    }

    /** Whether the text matches the pattern; shows the error while it does not, else clears it. */
    public final boolean validate() {
        String text = getText();
        boolean valid = pattern == null || pattern.matcher(text != null ? text : "").matches();
        errorProperty.update(valid ? null : errorText);
        return valid;
    }
}
