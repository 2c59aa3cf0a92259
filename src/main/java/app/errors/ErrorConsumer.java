package app.errors;

/**
 * Receives the error that ended a stream.
 */
public interface ErrorConsumer extends p60.f_2<Throwable> {
}
