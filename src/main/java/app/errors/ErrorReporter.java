package app.errors;

/**
 * Reports an error that the app handled but that should not have happened.
 */
public interface ErrorReporter {
    void report(Throwable error);
}
