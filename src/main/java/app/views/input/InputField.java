package app.views.input;

import app.widgets.ViewProperty;

/** An input field of a page model: its hint, and requests for the keyboard focus. */
public final class InputField {
    public String hint;
    /** Posting true asks the field shown for this model to take the focus. */
    public final ViewProperty focusRequest = new ViewProperty();

    public void setHint(String hint) {
        this.hint = hint;
    }
}
