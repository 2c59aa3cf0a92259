package app.presentation.binding;

import java.util.function.Consumer;

/**
 * A control whose selection the driver changes; each new selection goes to the listener.
 */
public interface SelectionBinder {

    void setSelectedListener2(Consumer<Object> consumer);
}
