package limits;

import storage.AccountStore;

/** The wallet accounts the top-up's limits and balance come from. */
public final class LimitsInteractor {
    public final AccountStore store;

    public LimitsInteractor(AccountStore store) {
        this.store = store;
    }

    /** The accounts as they are now, then each time they change. */
    public m60.m observe() {
        return store.updates.w(store.items.values());
    }
}
