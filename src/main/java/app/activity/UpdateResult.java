package app.activity;

/**
 * Outcome of the update dialog: the driver cancelled, a flexible update is downloading, or a
 * required update was accepted and installs now.
 */
public enum UpdateResult {
    USER_CANCELLED,
    UPDATING,
    UPDATED
}
