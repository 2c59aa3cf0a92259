package app.api;

/** Why the driver is blocked; callers rely on this order. */
public enum BlockReason {
    ADMIN,
    DEBT;
}
