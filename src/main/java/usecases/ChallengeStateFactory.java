package usecases;

import java.util.List;

import app.model.Destination;
import model.AccountType;
import sources.ChallengeProgressFactory;

/**
 * The payment accounts of the session (such as a Flocash payout account): it loads them through
 * the server's account calls into the session's account store, and sends the driver's edits.
 */
public final class ChallengeStateFactory {
    public final Api api;
    public final ChallengeProgressFactory accounts;

    public ChallengeStateFactory(Api api, ChallengeProgressFactory accounts) {
        this.api = api;
        this.accounts = accounts;
    }

    /** The server's account calls. */
    public interface Api {

        /** A Single of the account data kept for destination. */
        m60.t_2 fetchAccount(Destination destination);

        /** Sends the edited account; a Single of the account data as saved. */
        m60.t_2 updateAccount(Object account, Destination owner, AccountType type, String name, String surname, String email, String phone);
    }

    /** Loads the accounts of the destinations, one after another, into the account store. */
    public m60.a_2 refresh(List destinations) {
        m60.a_2[] loads = new m60.a_2[destinations.size()];
        for (int i = 0; i < loads.length; i++) {
            Destination destination = (Destination) destinations.get(i);
            loads[i] = m60.a_2.from(api.fetchAccount(destination).rx()
                    .doOnSuccess(account -> accounts.accounts.put(destination, account))
                    .ignoreElement());
        }
        return m60.a_2.g(loads);
    }
}
