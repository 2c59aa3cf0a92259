package callbacks;

/**
 * Shared callbacks of the screens' streams: ERROR_HANDLER passes an error nobody handles to the
 * global error hook, EMPTY_ACTION does nothing.
 */
public final class Callbacks {
    public static final errors.ErrorHandler ERROR_HANDLER = error -> app.payment3.q_2.g(error);
    public static final p60.a_2 EMPTY_ACTION = () -> { };

    private Callbacks() {
    }
}
