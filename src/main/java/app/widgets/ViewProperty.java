package app.widgets;

import java.util.function.Consumer;

/**
 * One value of a screen model (an icon, a flag, a text): setValue keeps it and hands it to the
 * listener, the view or presenter that follows it.
 */
public final class ViewProperty {
    public Object value;
    public Consumer<Object> listener;

    public ViewProperty() {
    }

    public ViewProperty(Object value) {
        this.value = value;
    }

    public void setValue(Object value) {
        this.value = value;
        if (listener != null) {
            listener.accept(value);
        }
    }

    /** Same as setValue, under the name the documents screen's header is set by. */
    public void set(Object value) {
        setValue(value);
    }

    /** Same as setValue, under the name some pages bind a text by. */
    public void bind(Object value) {
        setValue(value);
    }

    /** Same as setValue, for one-off requests such as asking a field for the focus. */
    public void post(Object value) {
        setValue(value);
    }
}
