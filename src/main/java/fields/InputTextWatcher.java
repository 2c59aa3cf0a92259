package fields;

import android.text.Editable;
import android.text.TextWatcher;

import forms.TextChangeListener;

/**
 * Passes each change of an input's text to its listener, unless it is muted (enabled false)
 * while the text is set from code.
 */
public final class InputTextWatcher implements TextWatcher {
    public final TextChangeListener listener;
    public boolean enabled = true;

    public InputTextWatcher(TextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (enabled) {
            listener.onTextChanged(s.toString());
        }
    }
}
