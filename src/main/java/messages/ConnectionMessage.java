package messages;

/**
 * The notice shown while the server can't be reached: its title, its text, and what the retry
 * and dismiss buttons run (null when there is no such button).
 */
public final class ConnectionMessage {
    public final String title;
    public final String message;
    public final Runnable retryAction;
    public final Runnable dismissAction;

    public ConnectionMessage(String title, String message, Runnable retryAction, Runnable dismissAction) {
        this.title = title;
        this.message = message;
        this.retryAction = retryAction;
        this.dismissAction = dismissAction;
    }
}
