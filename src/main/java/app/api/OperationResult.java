package app.api;

/** Whether a payment settings change went through. */
public enum OperationResult {
    OK,
    ERROR,
}
