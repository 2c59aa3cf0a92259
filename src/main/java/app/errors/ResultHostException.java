package app.errors;

/**
 * A result configuration that names no host to send results to.
 */
public final class ResultHostException extends IllegalStateException {
    public ResultHostException(String message) {
        super(message);
    }
}
