package app.widgets;

/**
 * A text or edit field of a screen model: its text, its hint and its input type (InputType flags).
 * The view showing it redraws through listener.
 */
public final class TextField {
    public Object value;
    public String hint;
    public int inputType;
    public Runnable listener;

    public void set(Object value) {
        this.value = value;
        changed();
    }

    /** The field's label, shown as its hint. */
    public void setLabel(String label) {
        setHint(label);
    }

    public void setHint(String hint) {
        this.hint = hint;
        changed();
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        changed();
    }

    private void changed() {
        if (listener != null) {
            listener.run();
        }
    }
}
