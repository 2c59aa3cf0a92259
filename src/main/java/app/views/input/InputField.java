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

    /** The caption above the field (the profile screen's email). */
    public String label;
    /** An android.text.InputType value (phone, name, email, ...). */
    public int inputType;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }
}
