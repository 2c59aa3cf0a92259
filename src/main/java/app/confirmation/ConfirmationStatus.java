package app.confirmation;

/**
 * How a confirmation ended.
 */
public enum ConfirmationStatus {
    SUCCESS,
    FAILED,
}
