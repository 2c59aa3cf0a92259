package failures;

/**
 * Carries a failure out of code that may only throw unchecked exceptions; cause is the failure.
 */
public final class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
