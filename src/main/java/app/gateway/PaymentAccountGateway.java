package app.gateway;

import app.api.PaymentAccountRequest;
import app.remote.PaymentAccountApi;
import app.sync.AccountsRefresher;

/**
 * Creates the driver's payment accounts on the server (client) and refreshes the accounts the app
 * knows afterwards (refresher).
 */
public final class PaymentAccountGateway implements PaymentAccountApi {

    public final Client client;
    public final AccountsRefresher refresher;

    public PaymentAccountGateway(Client client, AccountsRefresher refresher) {
        this.client = client;
        this.refresher = refresher;
    }

    /** The server side of the gateway. */
    public static final class Client {

        public final AccountService service;

        public Client(AccountService service) {
            this.service = service;
        }
    }

    /** The account calls of the server. */
    public interface AccountService {

        /** The answer of the server to the new account. */
        m60.t_2 createAccount(PaymentAccountRequest request);
    }
}
