package dialogs;

/**
 * The error dialog a screen attaches to show when a request fails. Its button runs the retry
 * action, which repeats the request of the given kind.
 */
public final class ErrorDialog {
    public final Runnable retry;
    public final int kind;

    public ErrorDialog(Runnable retry, int kind) {
        this.retry = retry;
        this.kind = kind;
    }
}
