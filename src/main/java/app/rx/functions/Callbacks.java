package app.rx.functions;

import app.errors.ErrorConsumer;
import consumers.EmptyConsumer;

/**
 * The shared callbacks of the reactive code: EMPTY_ACTION and EMPTY_CONSUMER do nothing, ON_ERROR
 * hands an error nobody handles to the global error hook.
 */
public final class Callbacks {
    public static final EmptyAction EMPTY_ACTION = () -> { };
    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer();
    public static final ErrorConsumer ON_ERROR = error -> app.payment3.q_2.g(error);

    private Callbacks() {
    }
}
