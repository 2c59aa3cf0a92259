package dialogs;

/**
 * The dialog shown while the connection to the server is lost. Its button asks the reconnector
 * for a new attempt, which only makes sense while the dialog is visible.
 */
public final class Dialog {
    /** Starts a new connection attempt. */
    public interface Reconnector {
        void reconnect();
    }

    public final Reconnector reconnector;
    public boolean visible;

    public Dialog(Reconnector reconnector) {
        this.reconnector = reconnector;
    }
}
