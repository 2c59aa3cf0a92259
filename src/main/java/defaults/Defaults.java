package defaults;

import app.rx.functions.Callbacks;
import app.rx.functions.EmptyAction;
import consumers.EmptyConsumer;
import selectors.Selector;

/**
 * Callbacks for subscriptions that do not care about some of their signals.
 */
public final class Defaults {
    /** Passes each value on as it is. */
    public static final Selector defaultSelector = new Selector() {
        @Override
        public Object apply_2(Object value) {
            return value;
        }
    };
    /** Ignores the value (or error) it gets. */
    public static final EmptyConsumer noOpConsumer = Callbacks.EMPTY_CONSUMER;
    /** Does nothing when run. */
    public static final EmptyAction noOpTask = Callbacks.EMPTY_ACTION;

    private Defaults() {
    }
}
