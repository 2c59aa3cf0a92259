package errors;

import app.errors.ErrorConsumer;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

/**
 * The error consumer of a subscription that was given none: the error goes to the global error
 * hook, marked as not handled.
 */
public final class MissingErrorHandler implements ErrorConsumer {

    @Override
    public void accept(Throwable error) {
        app.payment3.q_2.g(new OnErrorNotImplementedException(error));
    }
}
