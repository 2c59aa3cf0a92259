/*
 * Base TextWatcher that keeps a fixed position value and gives each of the three text hooks a body
 * that does nothing with the text. Subclasses override only the hooks they need and can read
 * position inside them.
 */
package app.click;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextWatcherBase implements TextWatcher {
    /**
     * Set once in the constructor and never changed.
     */
    public final int position;

    public TextWatcherBase(int position) {
        this.position = position;
    }

    private final void noopAfterTextBase(Editable editable) {
    }

    private void noopAfterTextPrivate(Editable editable) {
    }

    private final void noopBeforeTextBase(int start, int count, int after, CharSequence charSequence) {
    }

    private void noopBeforeTextPrivate(int start, int count, int after, CharSequence charSequence) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int position = this.position;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int position = this.position;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
