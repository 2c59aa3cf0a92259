/*
 * Stand-in for the app's backend (test code, not part of the app): a small server on 127.0.0.1
 * and a free port that speaks the app's websocket protocol with the app's own codec
 * (protocol.MessageReader, encoding.MessageWriter) and message classes, and answers each request
 * from the state of its DriverAccount. Tests and the start runner start it; its url() reaches the
 * app through the server setting of the remote config, never as an address in the app's code.
 */
package standin;

import app.api.AcceptOfferRequest;
import app.api.DeclineOfferRequest;
import app.api.HandlerRegistry;
import app.api.OfferDetails;
import app.api.OfferState;
import app.api.OrderOffer;
import app.api.OrderProposal;
import app.api.ProposalStatus;
import app.api.StopPoint;
import app.api.Profile;
import app.api.ProfilesAndCompanies;
import app.api.RegistrationRequest;
import app.api.SignInRequest;
import app.geocoding.MessageRegistry;
import app.model.Destination;
import app.model.SessionKey;
import encoding.MessageWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import messages.WrappedMessage;
import model.GeoPoint;
import protocol.BackendError;
import protocol.Message;
import protocol.MessageReader;
import protocol.PingMessage;

/**
 * The backend stand-in. Every connection is greeted with a PingMessage carrying the server's
 * clock: the first frame from the server is what verifies a connection on the app's side
 * (PeerConnection.onVerified). Each request the app sends (bare, or inside a WrappedMessage) goes
 * to the handler registered for its message id with {@link #on}; a request nobody handles is
 * answered with a BackendError. More requests are added with more {@code on} calls.
 */
public final class BackendStandIn extends WebSocketServer {
    /** BackendError codes the stand-in answers with. */
    public static final int ERROR_UNKNOWN_REQUEST = 404;
    public static final int ERROR_ACCESS_DENIED = 401;
    public static final int ERROR_NOT_REGISTERED = 412;
    public static final int ERROR_NOT_FOUND = 410;

    /** Answers one request of a connection; null sends no answer. */
    public interface Handler<T extends Message> {
        Message answer(Connection connection, T request) throws IOException;
    }

    /** What the server knows of one connection: the session its installation holds. */
    public static final class Connection {
        public final Peer peer;
        public String sessionKey;

        Connection(Peer peer) {
            this.peer = peer;
        }
    }

    public final DriverAccount account;
    /** Every message received, in order, for tests and the start runner to read. */
    public final List<Message> received = new CopyOnWriteArrayList<>();
    public final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final HandlerRegistry appRegistry = new HandlerRegistry();
    private final Map<Integer, Supplier<Message>> requests = new HashMap<>();
    private final Map<Integer, Handler<Message>> handlers = new HashMap<>();
    private final Map<Peer, Connection> byPeer = new HashMap<>();
    /** Reads the app's requests first, then every message the app itself can read. */
    private final MessageRegistry registry = id -> requests.containsKey(id) ? requests.get(id).get() : appRegistry.create(id);

    public BackendStandIn(DriverAccount account) throws IOException {
        this.account = account;
        on(PingMessage.ID, PingMessage::new, (connection, ping) -> new PingMessage(System.currentTimeMillis()));
        on(RegistrationRequest.ID, RegistrationRequest::new, this::register);
        on(SignInRequest.ID, SignInRequest::new, this::signIn);
        on(AcceptOfferRequest.ID, AcceptOfferRequest::new, this::accept);
        on(DeclineOfferRequest.ID, DeclineOfferRequest::new, this::decline);
    }

    /**
     * Offers the account's order to the driver, as the server does: an OrderOffer push with the
     * proposal and the order's stops, fare and distance, to an online driver only. The offer ends
     * the account's offer timeout from now.
     */
    public void offer(String orderId) throws IOException {
        OrderOffer offer = new OrderOffer();
        synchronized (account) {
            DriverAccount.Order order = account.orders.get(orderId);
            if (order == null || !account.online) {
                throw new IllegalStateException("No order " + orderId + " to offer to an online driver");
            }
            long now = System.currentTimeMillis();
            order.status = "OFFERED";
            order.offerExpiresAt = now + account.offerTimeout;
            OrderProposal proposal = new OrderProposal();
            proposal.proposalId = new Destination(account.newId("proposal"));
            proposal.orderId = new Destination(order.id);
            proposal.offerId = new Destination(order.id);
            proposal.companyId = new Destination("company-1");
            proposal.driverId = new Destination(account.profileId);
            proposal.createdAt = now;
            proposal.indexTime = now;
            proposal.proposalStatus = ProposalStatus.OPEN;
            offer.proposal = proposal;
            offer.pickup = stop(order.id + "-pickup", order.pickupLatitude, order.pickupLongitude);
            offer.dropoff = stop(order.id + "-dropoff", order.dropoffLatitude, order.dropoffLongitude);
            offer.pickupAddress = order.pickupAddress;
            offer.dropoffAddress = order.dropoffAddress;
            offer.fare = order.fare;
            offer.distance = order.distance;
            offer.arrivalTime = order.arrivalTime;
            offer.expiresAt = order.offerExpiresAt;
        }
        push(offer);
    }

    private static StopPoint stop(String id, double latitude, double longitude) {
        StopPoint stop = new StopPoint();
        stop.destination = new Destination(id);
        stop.location = new GeoPoint(latitude, longitude);
        return stop;
    }

    /** The driver takes an offered order that is still open: it is assigned to the driver. */
    private Message accept(Connection connection, AcceptOfferRequest request) {
        synchronized (account) {
            DriverAccount.Order order = account.orders.get(request.destination.value);
            if (order == null || !"OFFERED".equals(order.status) || System.currentTimeMillis() > order.offerExpiresAt) {
                return error(ERROR_NOT_FOUND, "The offer is gone");
            }
            order.status = "ASSIGNED";
            OfferDetails answer = new OfferDetails();
            answer.state = OfferState.ACCEPTED;
            return answer;
        }
    }

    /** The driver refuses an offered order: the refusal is kept and the order is not the driver's. */
    private Message decline(Connection connection, DeclineOfferRequest request) {
        synchronized (account) {
            DriverAccount.Order order = account.orders.get(request.destination.value);
            if (order == null || !"OFFERED".equals(order.status)) {
                return error(ERROR_NOT_FOUND, "The offer is gone");
            }
            // A refusal after the offer ended is the driver letting it time out: kept all the same.
            order.status = "REFUSED";
            account.refusals.add(order.id);
            OfferDetails answer = new OfferDetails();
            answer.state = OfferState.DECLINED;
            return answer;
        }
    }

    /** Handles the requests of this message id with handler. */
    @SuppressWarnings("unchecked")
    public <T extends Message> void on(int id, Supplier<T> factory, Handler<T> handler) {
        requests.put(id, (Supplier<Message>) factory);
        handlers.put(id, (Handler<Message>) handler);
    }

    /** Sends message to every connection, as the server does for its pushes. */
    public void push(Message message) throws IOException {
        for (Connection connection : connections) {
            send(connection, message);
        }
    }

    @Override
    protected void onOpen(Peer peer) throws IOException {
        Connection connection = new Connection(peer);
        synchronized (byPeer) {
            byPeer.put(peer, connection);
        }
        connections.add(connection);
        send(connection, new PingMessage(System.currentTimeMillis()));
    }

    @Override
    protected void onClose(Peer peer) {
        Connection connection;
        synchronized (byPeer) {
            connection = byPeer.remove(peer);
        }
        connections.remove(connection);
    }

    @Override
    protected void onBinary(Peer peer, byte[] data) throws IOException {
        Connection connection;
        synchronized (byPeer) {
            connection = byPeer.get(peer);
        }
        Message message = new MessageReader(new ByteArrayInputStream(data)).read(registry);
        if (message instanceof WrappedMessage) {
            message = ((WrappedMessage) message).message;
        }
        if (message == null) {
            send(connection, error(ERROR_UNKNOWN_REQUEST, "Unknown message id"));
            return;
        }
        received.add(message);
        Handler<Message> handler = handlers.get(message.getId());
        Message answer = handler != null
                ? handler.answer(connection, message)
                : error(ERROR_UNKNOWN_REQUEST, "No handler for " + message.getClass().getSimpleName());
        if (answer != null) {
            send(connection, answer);
        }
    }

    /**
     * Registers the installation (a new one gets an id; a known id is registered again with the
     * version it reports now) and opens a session for it: the answer is the session's key.
     */
    private Message register(Connection connection, RegistrationRequest request) {
        String installationId;
        synchronized (account) {
            installationId = request.installationId != null && request.installationId.value != null
                    ? request.installationId.value : account.newId("installation");
            account.installations.put(installationId, request.appVersion);
            connection.sessionKey = account.newId("session");
            account.sessions.put(connection.sessionKey, installationId);
        }
        return new SessionKey(connection.sessionKey);
    }

    /**
     * Signs the session in when it is registered and its access token is one the account honours:
     * the answer is the driver's profiles. Otherwise a BackendError says why not.
     */
    private Message signIn(Connection connection, SignInRequest request) {
        synchronized (account) {
            String session = request.sessionKey != null ? request.sessionKey.value : connection.sessionKey;
            if (session == null || !account.sessions.containsKey(session)) {
                return error(ERROR_NOT_REGISTERED, "Installation is not registered");
            }
            Destination token = request.accessToken;
            if (token == null || !account.accessTokens.contains(token.value)) {
                return error(ERROR_ACCESS_DENIED, "Access token is not valid");
            }
            account.signedIn.add(session);
            ProfilesAndCompanies answer = new ProfilesAndCompanies();
            answer.publicSignUp = account.publicSignUp;
            Profile profile = new Profile();
            profile.id = new Destination(account.profileId);
            profile.name = account.driverName;
            answer.profiles = new ArrayList();
            answer.profiles.add(profile);
            return answer;
        }
    }

    private static BackendError error(int code, String text) {
        BackendError error = new BackendError();
        error.code = code;
        error.message = text;
        return error;
    }

    private void send(Connection connection, Message message) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new MessageWriter(out).write(message);
        connection.peer.sendBinary(out.toByteArray());
    }
}
