package yv;

import android.view.View;

import app.binders.BaseViewBinder;

/**
 * A screen's text field (a ContextTextField); its hint text is bound through it.
 */
public final class TextFieldState extends BaseViewBinder {
    public TextFieldState(View view) {
        super(view);
    }
}
