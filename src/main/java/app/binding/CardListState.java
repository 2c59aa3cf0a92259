package app.binding;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

import app.binders.TextViewBinder;

/** Binds one text field of an account form (name, surname, e-mail). */
public class CardListState extends TextViewBinder {

    /** Gets the field's text after every edit; null while nobody listens. */
    public Consumer<String> listener;

    {
        // Every constructor has looked the field up by now; edits go to whichever listener is
        // set at the time.
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Consumer<String> current = listener;
                if (current != null) {
                    current.accept(s.toString());
                }
            }
        });
    }

    public CardListState(View view) {
        super(view);
    }

    public CardListState(View root, int viewId) {
        super(root, viewId);
    }

    public CardListState(Activity activity, int viewId) {
        super(activity, viewId);
    }

    /** The screen is in front again: the field hands its text to its listener again. */
    public void refresh() {
        Consumer<String> current = listener;
        if (current != null) {
            current.accept(((TextView) view).getText().toString());
        }
    }

    public void setListener(Consumer<String> listener) {
        this.listener = listener;
    }
}
