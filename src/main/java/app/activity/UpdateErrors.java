package app.activity;

/**
 * The two errors an update flow ends with on purpose. IGNORED means no update was offered and
 * nothing is reported; HANDLED means the failure was already shown to the driver and is only
 * counted.
 */
public final class UpdateErrors {
    public static final Throwable IGNORED = new IllegalStateException("In-app update not offered");
    public static final Throwable HANDLED = new IllegalStateException("In-app update failure already handled");

    private UpdateErrors() {
    }
}
