package ui;

import java.util.Objects;
import java.util.function.BiConsumer;

// Holds a value and hands it to the attached view whenever it changes.
public final class ValueProperty implements Attachable {

    public final BiConsumer consumer;
    public Object current;
    public Object pending;

    public ChangeCallback callback;

    public ValueProperty(j3.ScreenHost host, Object initval, BiConsumer consumer) {
        this.current = initval;
        this.consumer = consumer;
        host.addAttachable(this);
    }

    public final boolean setValue(Object value) {
        // Objects.equals treats two nulls as equal, so repeating a value, null included, changes
        // nothing.
        if (Objects.equals(this.current, value)) {
            return false;
        }
        this.current = value;
        ChangeCallback cb = this.callback;
        if (cb != null) {
            // Fires before update pushes the value to the view.
            cb.onChanged();
        }
        return true;
    }

    /** update under the name presenters give it. */
    public final void set(Object value) {
        update(value);
    }

    public final void update(Object value) {
        if (!setValue(value)) {
            return;
        }
        Object attached = this.pending;
        if (attached != null) {
            onAttach(attached);
        }
    }

    @Override
    public final void onDetach(Object bound) {
        this.pending = null;
    }

    @Override
    public final void onAttach(Object bound) {
        // The attached view is kept so later updates reach it; attaching replays the current
        // value.
        this.pending = bound;
        Object value = this.current;
        this.consumer.accept(bound, value != null ? value : placeholder);
    }

    /** What the view shows while the property has no value (an image's placeholder icon); null: nothing. */
    public Object placeholder;

    public final void setPlaceholder(Object placeholder) {
        this.placeholder = placeholder;
    }
}
