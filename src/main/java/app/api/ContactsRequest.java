package app.api;

/**
 * Asks the server for the page where the driver sets up the Stripe account (the Stripe account
 * screen's "go to Stripe"); it has no fields. The answer is a ContactsResponse.
 */
public final class ContactsRequest extends EmptyMessage {
    // guess: the next free id of the API set
    public static final int ID = 3117;

    @Override
    public int getId() {
        return ID;
    }
}
