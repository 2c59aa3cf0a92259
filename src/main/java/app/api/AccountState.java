package app.api;

/** Where the driver's account stands. */
public enum AccountState {
    NOT_ACTIVATED,
    ACTIVE,
    BLOCKED;
}
