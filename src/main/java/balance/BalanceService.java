package balance;

import protocol.DestinationQuery;

/**
 * The wallet balance: client asks the server for a destination's balance, and paymentUpdates
 * carries each payment update the server pushes, for whoever waits on one.
 */
public final class BalanceService {
    public final Client client;
    public final m70.b_2<Object> paymentUpdates = m70.b_2.E();

    public BalanceService(Client client) {
        this.client = client;
    }

    /** The connection the balance requests go through. */
    public static final class Client {
        public final Api service;

        public Client(Api service) {
            this.service = service;
        }
    }

    /** The server's balance calls. */
    public interface Api {

        /** A Single of the destination's balance. */
        m60.t_2 fetchBalance(DestinationQuery query);
    }
}
