package ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * A text input of a screen. Its text must match the pattern given at construction (null allows any
 * text); setError shows its error at once, and validate shows it while the text does not match.
 * While a view is bound, what is typed goes out on textChanges and the view's focus on
 * focusChanges (also read as source).
 */
public class TextField2 extends view.binding.ValueProperty {

    public Pattern pattern;
    /** Sets the pattern the text must match: validator.setPattern(regex), as screens write it. */
    public final Validator validator = new Validator();
    public final ValueProperty textProperty;
    public final ValueProperty errorProperty;
    public final ValueProperty saveEnabledProperty;
    /** The enabled state, the active property of the field seen under the name callers give it. */
    public final ValueProperty enabledProperty;
    /** The enabled and text properties under the other names callers give them. */
    public final ValueProperty enabled;
    public final ValueProperty textValue;
    /** The active property under the offers screen's name: on while the preorder toggle request runs. */
    public final ValueProperty offlineToggle;
    public final ValueProperty hintProperty;
    public final ValueProperty inputTypeProperty;
    /** The text typed in the bound view, on each change. */
    public final m70.h_2<Object> textChanges = new m70.h_2<>();
    /** Whether the bound view has focus, on each change. */
    public final m70.h_2<Object> focusChanges = new m70.h_2<>();
    public final m70.h_2<Object> source = focusChanges;
    /** The text last sent on textChanges. */
    private String sent;
    /** The message validate shows for a text that does not match. */
    public String errorText;

    public TextField2(j3.ScreenHost host, Function function, String pattern) {
        super(host, function);
        this.pattern = pattern != null ? Pattern.compile(pattern) : null;
        this.textProperty = createProperty(TextField2::showText);
        this.errorProperty = createProperty(TextField2::showError);
        this.saveEnabledProperty = createProperty(TextField2::showSaveEnabled);
        this.enabledProperty = activeProperty;
        this.enabled = activeProperty;
        this.textValue = textProperty;
        this.offlineToggle = activeProperty;
        this.hintProperty = createProperty(TextField2::showHint);
        this.inputTypeProperty = createProperty(TextField2::showInputType);
    }

    /** The setter of the field's pattern; null allows any text. */
    public final class Validator {
        public void setPattern(String regex) {
            pattern = regex != null ? Pattern.compile(regex) : null;
        }
    }

    /** A field whose text may be anything. */
    public TextField2(j3.ScreenHost host, Function function) {
        this(host, function, null);
    }

    private static void showText(Object bound, Object text) {
        TextView view = (TextView) bz.PropertyBinder.viewOf(bound);
        // The text is set only when it differs, so the cursor of the field being typed in stays.
        CharSequence value = text != null ? (CharSequence) text : "";
        if (!value.toString().contentEquals(view.getText())) {
            view.setText(value);
        }
    }

    private static void showHint(Object bound, Object hint) {
        // A field given no hint keeps its layout's.
        if (hint != null) {
            ((TextView) bz.PropertyBinder.viewOf(bound)).setHint((CharSequence) hint);
        }
    }

    private static void showInputType(Object bound, Object inputType) {
        // Unset keeps the view's own input type.
        if (inputType != null) {
            ((TextView) bz.PropertyBinder.viewOf(bound)).setInputType((Integer) inputType);
        }
    }

    /** The listener on the bound view's text; taken off again when the view is unbound. */
    private TextWatcher watcher;

    @Override
    public void onBind(Object bound) {
        // Bound again while bound (a page controller binds its model, then attaches it): the earlier
        // listener goes first, or the rebind's clearing of the title would come back as typed text.
        if (watcher != null) {
            ((TextView) bz.PropertyBinder.viewOf(bound)).removeTextChangedListener(watcher);
        }
        super.onBind(bound);
        TextView view = (TextView) bz.PropertyBinder.viewOf(bound);
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // The typed text is the field's text too, so setting another (or none) shows it.
                boolean changed = !text.toString().equals(textProperty.current);
                textProperty.current = text.toString();
                // A changed text clears the error, as typing does; one the change itself sets stays.
                // A text other than the one sent last goes out; the same text put back (a page made
                // again restores it) is no typing.
                if (changed) {
                    errorProperty.update(null);
                }
                if (!text.toString().equals(sent)) {
                    sent = text.toString();
                    textChanges.onNext(sent);
                }
            }
        };
        view.addTextChangedListener(watcher);
        view.setOnFocusChangeListener((View focused, boolean hasFocus) -> focusChanges.onNext(hasFocus));
    }

    @Override
    public void onUnbind(Object bound) {
        if (bound != null) {
            TextView view = (TextView) bz.PropertyBinder.viewOf(bound);
            view.removeTextChangedListener(watcher);
            view.setOnFocusChangeListener(null);
        }
        watcher = null;
        super.onUnbind(bound);
    }

    private static void showSaveEnabled(Object bound, Object saveEnabled) {
        // Unset keeps the view's own default.
        if (saveEnabled != null) {
            bz.PropertyBinder.viewOf(bound).setSaveEnabled((Boolean) saveEnabled);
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

    /** The names callers give setText and setVisible. */
    public final void setDisplay(String text) {
        setText(text);
    }

    public final void update(String text) {
        setText(text);
    }

    public final void setShown(boolean shown) {
        setVisible(shown);
    }

    /** The icon shown at the start of the field; null shows none. */
    public final ValueProperty iconProperty = createProperty(TextField2::showIcon);

    /** Shows the icon at the start of the field (null removes it). */
    public final void setIcon(app.graphics.Icon icon) {
        iconProperty.update(icon);
    }

    private static void showIcon(Object bound, Object icon) {
        int drawable = icon != null ? ((app.graphics.Icon) icon).drawable : 0;
        ((TextView) bz.PropertyBinder.viewOf(bound)).setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0);
    }

    public final void setHint(String hint) {
        hintProperty.update(hint);
    }

    public final void setInputType(int inputType) {
        inputTypeProperty.update(inputType);
    }

    /** setInputType under the name some screens give it: the kind of text typed (an InputType value). */
    public final void setMode(int inputType) {
        setInputType(inputType);
    }

    /** Whether the view keeps its state when the page is recreated. */
    public final void setSaveEnabled(boolean saveEnabled) {
        saveEnabledProperty.update(saveEnabled);
    }

    public final void setEnabled(boolean enabled) {
        setActive(enabled);
    }

    /** Shows error on the field (null clears it); validate shows it again while the text does not match. */
    public final void setError(String error) {
        this.errorText = error;
        errorProperty.update(error);
    }

    /** The text typed in the bound view, else the text last set. */
    public final String getText() {
        if (boundValue != null) {
            return ((TextView) bz.PropertyBinder.viewOf(boundValue)).getText().toString();
        }
        return (String) textProperty.current;
    }

    /** Puts the input focus in the bound view, if one is bound. */
    public final void focus() {
        if (boundValue != null) {
            bz.PropertyBinder.viewOf(boundValue).requestFocus();
        }
    }

    /** Whether the text matches the pattern; shows the error while it does not, else clears it. */
    public final boolean validate() {
        String text = getText();
        boolean valid = pattern == null || pattern.matcher(text != null ? text : "").matches();
        errorProperty.update(valid ? null : errorText);
        return valid;
    }
}
