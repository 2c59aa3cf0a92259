package yv;

import java.util.function.Consumer;

/**
 * A value handed to a screen part that may not be listening yet: while no consumer is attached,
 * the newest value waits here until one is.
 */
public class PendingValue {

    /** The listener the value goes to, or null while none is attached. */
    public Consumer consumer;

    /** The value waiting for a consumer, or null when none waits. */
    public Object value;
}
