package support;

/**
 * The shared callbacks of the reactive code under the names some subscribers give them:
 * ERROR_CONSUMER (and ON_ERROR, the same as an ErrorHandler) hands an error nobody handles to the
 * global error handler, EMPTY_ACTION does nothing on completion.
 */
public final class Functions {
    public static final p60.f_2 ERROR_CONSUMER = r60.f_2.f;
    public static final app.reporting.ErrorHandler ON_ERROR = ERROR_CONSUMER::accept;
    public static final r60.c_2 EMPTY_ACTION = r60.f_2.c;
    /** ERROR_CONSUMER as an app.errors.ErrorConsumer: hands the error to the global error hook. */
    public static final app.errors.ErrorConsumer errorConsumer = app.rx.functions.Callbacks.ON_ERROR;
    /** Does nothing on completion, as an app.rx.functions.EmptyAction. */
    public static final app.rx.functions.EmptyAction emptyAction = app.rx.functions.Callbacks.EMPTY_ACTION;

    private Functions() {
    }
}
