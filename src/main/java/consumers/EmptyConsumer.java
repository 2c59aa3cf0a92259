package consumers;

import functions.Consumer;

/**
 * A consumer for hooks that must be given one but have nothing to do: the value is ignored.
 */
public final class EmptyConsumer implements Consumer<Object> {
    @Override
    public void accept(Object value) {
        // Ignored by design.
    }
}
