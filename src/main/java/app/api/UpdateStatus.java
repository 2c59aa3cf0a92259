package app.api;

/** How a profile update ended. */
public enum UpdateStatus {
    UPDATED,
    NOT_ALLOWED,
    REQUEST_FAILED;
}
