package app.payment4;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import app.di.MessageRouter;
import app.model.Destination;

/**
 * Keeps the offers made to the driver and the driver's answers to them: the requests still on
 * their way, by offer (acceptRequests, declineRequests), and offerUpdates, which tells each local
 * change of an offer (pending, accepted, answer failed).
 */
public final class OfferRepository {

    /** The offer streams of the server. */
    public static final class Streams {
        public final m70.h_2<Object> offers = new m70.h_2<>();
        public final m70.h_2<Object> offerSubject = new m70.h_2<>();
        public final m70.h_2<Object> activeOffers = new m70.h_2<>();
        public final m70.h_2<Object> submittedOffers = new m70.h_2<>();
        public final Store store;

        public Streams(Store store) {
            this.store = store;
        }
    }

    /** The server side: the message router the answers go out through. */
    public static final class Client {
        public final MessageRouter service;

        public Client(MessageRouter service) {
            this.service = service;
        }
    }

    /** The offers kept on the device. */
    public interface Store {
        Collection load();
    }

    public final Client client;
    public final Streams streams;
    public final n60.b_2 disposables = new n60.b_2(0);
    public final Map<Destination, m60.t_2> acceptRequests = new HashMap<>();
    public final Map<Destination, m60.t_2> declineRequests = new HashMap<>();
    public final m70.h_2<Object> offerUpdates = new m70.h_2<>();
    /** The offers that are gone from the driver: a decline the server confirmed. */
    public final m70.h_2<Object> offerRemovals = new m70.h_2<>();

    public OfferRepository(Client client, Streams streams) {
        this.client = client;
        this.streams = streams;
    }
}
