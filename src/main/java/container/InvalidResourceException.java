package container;

/**
 * A tag manager container resource that cannot be used: missing, empty, corrupted or not in the
 * expected form.
 */
public final class InvalidResourceException extends Exception {
    public InvalidResourceException(String message) {
        super(message);
    }
}
