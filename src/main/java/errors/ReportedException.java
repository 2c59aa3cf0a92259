package errors;

/**
 * A problem the app reports to its error log without failing; the message says what went wrong.
 */
public final class ReportedException extends RuntimeException {
    public ReportedException(String message) {
        super(message);
    }
}
