package recipients;

/**
 * Finds the people the driver can send to: its requestRunner runs the searches the phone search
 * screen makes (each with its query and search type) against the server.
 */
public final class RecipientRepository {
    public final Object requestRunner;
    /** The server API the recipient searches go to; set by whoever builds the repository. */
    public app.data.RecipientsApi api;

    public RecipientRepository(Object requestRunner) {
        this.requestRunner = requestRunner;
    }
}
