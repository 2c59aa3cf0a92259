package accountstore;

import model.Account;
import network.ApiClient;
import subjects.EventSubject;

/**
 * The driver's account as last loaded, and the client its changes are sent through. Each new
 * account set here is sent on updates.
 */
public final class AccountStore {
    public final ApiClient client;
    /** Sends each account set after subscribing. */
    public final EventSubject updates = EventSubject.create();
    private volatile Account current;

    public AccountStore(ApiClient client, Account initial) {
        this.client = client;
        this.current = initial;
    }

    /** The account as last loaded. */
    public Account current() {
        return current;
    }

    /** Keeps the account the server sent and tells the subscribers. */
    public void set(Account account) {
        this.current = account;
        updates.onNext(account);
    }
}
