package recipients;

/**
 * A request of the recipient repository, picked by kind. Kind 15 reads the send-credit page the
 * picked recipient opened (app.order3.SendCreditScreen), once it is closed: true when it sent the
 * credit, so the search screen closes as well; false when the driver left it without sending.
 */
public final class RepositoryAction implements p60.h_2<Object, Object> {
    public final RecipientRepository repository;
    public final int kind;

    public RepositoryAction(RecipientRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply(Object arg) {
        if (kind != 15) {
            throw new IllegalStateException("Unknown repository action kind " + kind);
        }
        return ((app.order3.SendCreditScreen) arg).sent;
    }
}
