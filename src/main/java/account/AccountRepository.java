package account;

import app.rx.SharedInstance;
import m60.o_2;
import subjects.EventSubject;

/**
 * Tells screens when the driver's account data changed. changes() emits a signal
 * (SharedInstance.INSTANCE) for each change reported through notifyChanged after subscribing.
 */
public class AccountRepository {
    private final EventSubject changes = EventSubject.create();
    /** The account data and the client its changes go through: a Holder of an accountstore.AccountStore. */
    public final holders.Holder store;

    public AccountRepository(network.ApiClient client) {
        // An account not loaded yet counts as inactive, with no phone, photo rule or license.
        this.store = new holders.Holder(new accountstore.AccountStore(client, new model.Account()));
    }

    private accountstore.AccountStore accounts() {
        return (accountstore.AccountStore) store.value;
    }

    /** The account as last loaded: whether it is active, its emergency phone. */
    public model.Account getStatus() {
        return accounts().current();
    }

    /** The account as last loaded, for its rules (whether a photo is required). */
    public model.Account getSettings() {
        return accounts().current();
    }

    /** The driver's license, or null when the account has none. */
    public model.DriverLicense getLicense() {
        return accounts().current().license;
    }

    /** Sends each account loaded or saved after subscribing. */
    public reactive.Observable observeProfile() {
        return accounts().updates;
    }

    /** Called by the code that stores new account data. */
    public void notifyChanged() {
        changes.onNext(SharedInstance.INSTANCE);
    }

    public streams.Stream changes() {
        return new streams.Stream() {
            @Override
            public void subscribe(o_2<? super Object> observer) {
                changes.d(observer);
            }

            @Override
            public void d(o_2 observer) {
                changes.d(observer);
            }
        };
    }
}
