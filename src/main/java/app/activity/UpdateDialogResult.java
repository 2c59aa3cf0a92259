package app.activity;

/** Answer of the driver in the update dialog. CANCELLED must stay first (ordinal 0). */
public enum UpdateDialogResult {
    CANCELLED,
    ACCEPTED
}
