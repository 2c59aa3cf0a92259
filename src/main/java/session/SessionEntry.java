package session;

import app.model.Destination;

/**
 * The session entry a payment is made from: the account its requests are charged to.
 */
public final class SessionEntry {
    public final Destination account;

    public SessionEntry(Destination account) {
        this.account = account;
    }
}
