package binding;

import java.util.function.Consumer;

/** A two-way binding of a view: the presenter sets value and visibility, changes go to the consumer. */
public interface ValueBinding {

    void setConsumer(Consumer consumer);

    void setValue(Object value);

    void setVisible(boolean visible);
}
