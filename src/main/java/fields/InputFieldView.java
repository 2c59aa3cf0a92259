package fields;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

import forms.TextChangeListener;

/**
 * An input field of a form: a container for the input and its hints. Listeners of the text are
 * kept with the watcher that feeds them, so the watchers can be muted while the text is set from
 * code.
 */
public class InputFieldView extends FrameLayout {
    public final LinkedHashMap<TextChangeListener, InputTextWatcher> watchers = new LinkedHashMap<>();

    public InputFieldView(Context context) {
        super(context);
    }

    public InputFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
