package repositories;

import storage.AccountStore;

/** The wallet's accounts, kept in its store. */
public final class AccountRepository {
    public final AccountStore store;

    public AccountRepository(AccountStore store) {
        this.store = store;
    }
}
