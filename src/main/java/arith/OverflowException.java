package arith;

/** An integer computation went beyond the range of its type. */
public final class OverflowException extends ArithmeticException {
    public OverflowException(String message) {
        super(message);
    }
}
