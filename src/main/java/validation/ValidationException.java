package validation;

/**
 * Thrown when received data fails a check before it is used.
 */
public final class ValidationException extends RuntimeException {

    public ValidationException(String message) {
        super(message);
    }
}
