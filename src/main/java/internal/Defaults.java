package internal;

import app.errors.ErrorConsumer;
import app.rx.functions.Callbacks;
import app.rx.functions.EmptyAction;

import consumers.EmptyConsumer;

import errors.MissingErrorHandler;

import helpers.DefaultPredicate;

/**
 * The shared callbacks of subscriptions that ignore some of their signals, and the argument checks
 * of the stream operators.
 */
public final class Defaults {

    /** Ignores each value. */
    public static final EmptyConsumer IGNORE = Callbacks.EMPTY_CONSUMER;
    /** Does nothing when run. */
    public static final EmptyAction NO_ACTION = Callbacks.EMPTY_ACTION;
    /** For subscriptions given no error handler: the error goes to the global hook as unhandled. */
    public static final MissingErrorHandler ERROR_MISSING = new MissingErrorHandler();
    /** Hands the error to the global error hook. */
    public static final ErrorConsumer errorConsumer = Callbacks.ON_ERROR;
    /** Lets every value (or error) pass. */
    public static final DefaultPredicate alwaysPredicate = new DefaultPredicate();

    private Defaults() {
    }

    /** The value, if it is above zero; otherwise IllegalArgumentException naming it. */
    public static int checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
