package app.rx.functions;

import app.errors.ErrorConsumer;

/**
 * The shared callbacks of the reactive code: EMPTY_ACTION does nothing, ON_ERROR hands an error
 * nobody handles to the global error hook.
 */
public final class Callbacks {
    public static final EmptyAction EMPTY_ACTION = () -> { };
    public static final ErrorConsumer ON_ERROR = error -> app.payment3.q_2.g(error);

    private Callbacks() {
    }
}
