package defaults;

/**
 * Error handlers for work whose errors nobody needs.
 */
public final class DefaultHandlers {
    /** Matches every error, so an operator that completes on matching errors swallows them all. */
    public static final p60.i_2<Object> ignoreAll = error -> true;
    /** Hands the error to the global error hook. */
    public static final app.errors.ErrorConsumer errorHandler = app.rx.functions.Callbacks.ON_ERROR;

    private DefaultHandlers() {
    }
}
