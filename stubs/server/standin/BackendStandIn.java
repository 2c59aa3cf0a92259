/*
 * Stand-in for the app's backend (test code, not part of the app): a small server on 127.0.0.1
 * and a free port that speaks the app's websocket protocol with the app's own codec
 * (protocol.MessageReader, encoding.MessageWriter) and message classes, and answers each request
 * from the state of its DriverAccount. Tests and the start runner start it; its url() reaches the
 * app through the server setting of the remote config, never as an address in the app's code.
 */
package standin;

import app.api.DriverDetails;
import app.api.AuxiliaryResponse;
import app.api.CodeSendStatus;
import app.api.HandlerRegistry;
import app.api.LoginRequest;
import app.api.ApiResult;
import app.api.BasicRequest;
import app.api.DriverStatistics;
import app.api.DriverStatus;
import app.api.SetStatusRequest;
import app.api.StatisticsRequest;
import app.api.Wallet;
import app.api.WalletRequest;
import app.api.Recipient;
import app.api.RecipientSearchRequest;
import app.api.PaymentSettings;
import app.api.PaymentSettingsRequest;
import app.api.Inbox;
import app.api.InboxRequest;
import app.api.PageQuery;
import app.api.NotificationStatus;
import app.api.NotificationStatusRequest;
import app.notification.Notification;
import app.model.Money;
import app.api.AcceptOfferRequest;
import app.api.DeclineOfferRequest;
import app.api.OfferDetails;
import app.api.OfferState;
import app.api.OrderOffer;
import app.api.OrderProposal;
import app.api.ProposalStatus;
import app.api.StopPoint;
import app.api.SubscriptionChange;
import app.api.Profile;
import app.api.ProfilesAndCompanies;
import app.api.RegistrationRequest;
import app.api.SendRequest;
import app.api.SignInRequest;
import app.auth.VerificationMethod;
import app.api.ValueHolder;
import app.geocoding.MessageRegistry;
import app.model.Destination;
import app.model.SessionKey;
import encoding.MessageWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
    public static final int ERROR_UNKNOWN_PHONE = 403;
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
        on(PingMessage.ID, PingMessage::new, (connection, ping) -> new PingMessage(account.now()));
        on(RegistrationRequest.ID, RegistrationRequest::new, this::register);
        on(SignInRequest.ID, SignInRequest::new, this::signIn);
        on(DriverDetails.ID, DriverDetails::new, this::keepDriverDetails);
        on(LoginRequest.ID, LoginRequest::new, this::login);
        on(SendRequest.ID, SendRequest::new, this::keepMessage);
        on(SetStatusRequest.ID, SetStatusRequest::new, this::setStatus);
        on(BasicRequest.ID, BasicRequest::new, this::release);
        on(StatisticsRequest.ID, StatisticsRequest::new, this::statistics);
        on(WalletRequest.ID, WalletRequest::new, this::wallet);
        on(AcceptOfferRequest.ID, AcceptOfferRequest::new, this::accept);
        // The accept's details (its arrive and estimated times), read as a part of the accept.
        requests.put(app.api.AcceptDetails.ID, app.api.AcceptDetails::new);
        on(app.api.RatingRequest.ID, app.api.RatingRequest::new, this::keepRating);
        on(RecipientSearchRequest.ID, RecipientSearchRequest::new, this::searchRecipient);
        on(DeclineOfferRequest.ID, DeclineOfferRequest::new, this::decline);
        on(InboxRequest.ID, InboxRequest::new, this::inbox);
        on(NotificationStatusRequest.ID, NotificationStatusRequest::new, this::notificationStatus);
        on(PageQuery.ID, PageQuery::new, this::page);
        on(app.api.PreorderSettings.ID, app.api.PreorderSettings::new, this::keepPreorderSettings);
        on(PaymentSettingsRequest.ID, PaymentSettingsRequest::new, this::paymentSettings);
        on(app.api.StatusChange.ID, app.api.StatusChange::new, this::changeStatus);
        on(app.api.TripPaymentRequest.ID, app.api.TripPaymentRequest::new, this::keepPayment);
        on(app.api.RecentJobsRequest.ID, app.api.RecentJobsRequest::new, this::recentJobs);
        on(app.api.AccountRequest.ID, app.api.AccountRequest::new, this::accountInfo);
        on(app.api.MessageRequest.ID, app.api.MessageRequest::new, this::keepOrderMessage);
        on(app.api.TransactionFilter.ID, app.api.TransactionFilter::new, this::transactions);
        on(new app.api.SendCreditRequest().getId(), app.api.SendCreditRequest::new, this::sendCredit);
        on(app.api.CancelOrderRequest.ID, app.api.CancelOrderRequest::new, this::cancelOrder);
        on(app.api.DocumentUpload.ID, app.api.DocumentUpload::new, this::keepDocument);
        on(app.api.DriverSettings.ID, app.api.DriverSettings::new, this::keepDriverSettings);
        on(app.api.DocumentsRequest.ID, app.api.DocumentsRequest::new, this::documents);
        on(app.api.PaymentFailureReport.ID, app.api.PaymentFailureReport::new, this::keepUnpaid);
        on(app.api.TransferRequest.ID, app.api.TransferRequest::new, this::keepChange);
        on(app.api.DriverProfileUpdate.ID, app.api.DriverProfileUpdate::new, this::keepWorkProfile);
        on(app.api.ApiRequest.ID, app.api.ApiRequest::new, this::driveHome);
        // The preorder settings the account holds, as a signed-in driver asks for them.
        on(app.api.PreorderSettingsRequest.ID, app.api.PreorderSettingsRequest::new, (connection, request) -> {
            synchronized (account) {
                if (!account.signedIn.contains(connection.sessionKey)) {
                    return error(ERROR_ACCESS_DENIED, "Not signed in");
                }
                app.api.PreorderSettings answer = new app.api.PreorderSettings();
                answer.enabled = account.preordersEnabled;
                return answer;
            }
        });
    }

    /**
     * Keeps the work profile a signed-in driver sends (the full name, licence and photo) with the
     * driver's details (a null field keeps what was kept), and answers that the profile was updated.
     */
    private Message keepWorkProfile(Connection connection, app.api.DriverProfileUpdate request) {
        synchronized (account) {
            if (connection.sessionKey == null || !account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            DriverAccount.Registration kept = account.registration;
            kept.name = request.profile.fullName != null ? request.profile.fullName : kept.name;
            kept.licenseNumber = request.profile.license != null ? request.profile.license : kept.licenseNumber;
            kept.avatar = request.profile.avatar != null ? request.profile.avatar : kept.avatar;
            app.api.DriverProfileUpdateResult answer = new app.api.DriverProfileUpdateResult();
            answer.result = app.api.CarUpdateResult.UPDATED;
            return answer;
        }
    }

    /**
     * The steps of an assigned order, each from the status before it: the driver arrives at the
     * pickup, starts the trip there (or the passenger did not come), and finishes it at the last
     * stop (the summary to review), whose total moves it on to its payment. The driver sets out
     * for an assigned pre-order (STARTED) before arriving.
     */
    private static final Map<String, List<String>> STEPS = Map.of(
            "ASSIGNED", List.of("ARRIVED", "STARTED"),
            "STARTED", List.of("ARRIVED"),
            "ARRIVED", List.of("TRANSFERRING", "CANCELLED_NO_PASSENGER"),
            "TRANSFERRING", List.of("REVIEW_SUMMARY"),
            "REVIEW_SUMMARY", List.of("PAYMENT"));

    /**
     * A step the driver takes with the trip's slider: the driver's order moves on when the step
     * follows from where it stands, and the account keeps it. The trip's end counts its cost with
     * the account's tariff: the order's distance and the minutes from the trip's start to its end.
     * The answer says the step was taken; the order's new state follows as a push.
     */
    private Message changeStatus(Connection connection, app.api.StatusChange request) throws IOException {
        app.api.OrderUpdate update = new app.api.OrderUpdate();
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            DriverAccount.Order order = account.orders.get(request.order.value);
            // A step the order already took is answered as taken again: its answer may have been
            // lost with the connection, and the driver slides once more.
            boolean again = order != null && order.status.equals(request.status.name()) && !toFurtherStop(order, request.status);
            if (order == null || !(again || STEPS.getOrDefault(order.status, List.of()).contains(request.status.name()) || toFurtherStop(order, request.status))) {
                return error(ERROR_NOT_FOUND, "The order can't go on to " + request.status);
            }
            if (!again) {
                order.status = request.status.name();
                order.steps.add(order.status);
                long now = account.now();
                if ("TRANSFERRING".equals(order.status) && order.tripStartedAt == 0) {
                    order.tripStartedAt = now;
                } else if ("REVIEW_SUMMARY".equals(order.status)) {
                    long minutes = (now - order.tripStartedAt) / 60_000L;
                    order.cost = account.tariffBase + Math.round(account.tariffPerKm * order.distance / 1000.0)
                            + account.tariffPerMinute * minutes;
                }
            }
            update.order = new Destination(order.id);
            update.status = request.status;
            update.driver = order.cost != null ? money(order.cost) : null;
            update.giveChange = "REVIEW_SUMMARY".equals(order.status) && order.giveChange ? Boolean.TRUE : null;
        }
        app.api.StatusResult result = new app.api.StatusResult();
        result.success = true;
        send(connection, result);
        push(update);
        return null;
    }

    /**
     * The driver tells how the order in its payment was paid: the account keeps the payment when
     * it covers the order's cost, the trip is finished and counts in the driver's day. The order's
     * new state follows as a push.
     */
    private Message keepPayment(Connection connection, app.api.TripPaymentRequest request) throws IOException {
        app.api.OrderUpdate update = new app.api.OrderUpdate();
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            DriverAccount.Order order = account.orders.get(request.order.value);
            if (order == null || !"PAYMENT".equals(order.status)) {
                return error(ERROR_NOT_FOUND, "The order is not waiting for its payment");
            }
            if (request.amount == null || !order.cost.equals(request.amount.amount)) {
                return error(ERROR_NOT_FOUND, "The payment does not cover the order's cost");
            }
            finishPaid(order, request.paymentType.name(), update);
        }
        app.api.StatusResult result = new app.api.StatusResult();
        result.success = true;
        send(connection, result);
        push(update);
        return null;
    }

    /**
     * The order in its payment is paid (how: paidWith): the trip is finished and counts in the
     * driver's day and recent jobs; update becomes the order's new state.
     */
    private void finishPaid(DriverAccount.Order order, String paidWith, app.api.OrderUpdate update) {
        order.status = "FINISHED_PAID";
        order.steps.add(order.status);
        order.paidWith = paidWith;
        account.trips++;
        account.distanceMeters += order.distance;
        account.earnings += order.cost;
        // A trip paid with drive me home on is one of the day's rides home.
        if (account.driveHomeOn) {
            account.driveHomeRides++;
        }
        listFinished(order, app.api.OrderStatus.FINISHED_PAID);
        update.order = new Destination(order.id);
        update.status = app.api.OrderStatus.FINISHED_PAID;
        update.paymentType = model.PaymentStatus.PAID;
        update.driver = money(order.cost);
    }

    /** The finished order is one of the driver's recent jobs: its points are the pickup, its further stops and the drop-off. */
    private void listFinished(DriverAccount.Order order, app.api.OrderStatus status) {
        account.finishedTrips.add(new DriverAccount.FinishedTrip(order.id, account.now(),
                status, order.cost, 2 + account.furtherStops.getOrDefault(order.id, List.of()).size()));
    }

    /**
     * The driver reports that the order in its payment was not paid: the account keeps why and the
     * comment, and the trip is finished unpaid. The order's new state follows as a push.
     */
    private Message keepUnpaid(Connection connection, app.api.PaymentFailureReport request) throws IOException {
        app.api.OrderUpdate update = new app.api.OrderUpdate();
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            DriverAccount.Order order = account.orders.get(request.order.value);
            if (order == null || !"PAYMENT".equals(order.status)) {
                return error(ERROR_NOT_FOUND, "The order is not waiting for its payment");
            }
            order.status = "FINISHED_UNPAID";
            order.steps.add(order.status);
            order.unpaidReason = request.reason.name();
            order.unpaidComment = request.comment;
            // The trip is one of the driver's recent jobs all the same, unpaid.
            listFinished(order, app.api.OrderStatus.FINISHED_UNPAID);
            update.order = new Destination(order.id);
            update.status = app.api.OrderStatus.FINISHED_UNPAID;
        }
        app.api.StatusResult result = new app.api.StatusResult();
        result.success = true;
        send(connection, result);
        push(update);
        return null;
    }

    /**
     * The driver moves the change of the passenger's cash (more than the cost) from the driver's
     * balance to the payment of the order in its payment: the account keeps it, and the order is
     * paid in cash and finished as a paid trip is; a change above the balance is refused. The
     * answer carries no error; the order's new state follows as a push.
     */
    private Message keepChange(Connection connection, app.api.TransferRequest request) throws IOException {
        app.api.OrderUpdate update = new app.api.OrderUpdate();
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            DriverAccount.Order order = account.orders.get(request.destination.value);
            if (order == null || !"PAYMENT".equals(order.status) || request.pending.amount == null || request.pending.amount <= 0) {
                return error(ERROR_NOT_FOUND, "No order in its payment to move the change to");
            }
            if (request.pending.amount > account.balance) {
                return error(ERROR_NOT_FOUND, "The change is above the balance");
            }
            account.moveBalance(-request.pending.amount, "Change of order " + order.id);
            order.change = request.pending.amount;
            finishPaid(order, "CASH", update);
        }
        send(connection, new api.ApiErrorResponse());
        push(update);
        return null;
    }

    /** The driver rates the passenger of a finished order (1 to 5): the account keeps the rating. */
    private Message keepRating(Connection connection, app.api.RatingRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            DriverAccount.Order order = request.orderId == null ? null : account.orders.get(String.valueOf(request.orderId.value));
            if (order == null || !order.status.startsWith("FINISHED") || request.rating < 1 || request.rating > 5) {
                return error(ERROR_NOT_FOUND, "No finished order to rate");
            }
            order.rating = request.rating;
            order.ratingComment = request.comment;
            ApiResult result = new ApiResult();
            result.success = true;
            return result;
        }
    }

    /** An amount of the account's currency on the wire. */
    private app.api.ApiMoney money(long amount) {
        app.api.ApiMoney money = new app.api.ApiMoney();
        money.amount = amount;
        money.currency = new app.api.ApiCurrency();
        money.currency.code = account.currency.name();
        return money;
    }

    /**
     * Offers the account's order to the driver, as the server does: an OrderOffer push with the
     * proposal and the order's stops, fare and distance, to an online driver only. The offer ends
     * the account's offer timeout from now, by the server's clock (the one its pings carry); a
     * pre-order (DriverAccount.preorderTimes) carries the time it is booked for and stays open until
     * then.
     */
    public void offer(String orderId) throws IOException {
        OrderOffer offer;
        synchronized (account) {
            DriverAccount.Order order = account.orders.get(orderId);
            // A pre-order also goes to an offline driver who takes pre-orders while offline; it
            // stays open until the time it is booked for.
            Long scheduledAt = account.preorderTimes.get(orderId);
            if (order == null || account.status != DriverStatus.ONLINE && !(scheduledAt != null && account.preordersEnabled)) {
                throw new IllegalStateException("No order " + orderId + " to offer to an online driver");
            }
            long now = account.now();
            order.status = "OFFERED";
            order.offerExpiresAt = scheduledAt != null ? scheduledAt : now + account.offerTimeout;
            offer = orderOffer(order, account.newId("proposal"), now, ProposalStatus.OPEN);
            offer.scheduledAt = scheduledAt;
            offer.arrivalTime = order.arrivalTime;
            offer.expiresAt = order.offerExpiresAt;
            offer.chatEnabled = order.chatEnabled;
        }
        push(offer);
    }

    /**
     * The order as the server carries it: its proposal (under proposalId, made at time, in status)
     * with the order's ids, and the order's stops, their addresses, fare and distance.
     */
    private OrderOffer orderOffer(DriverAccount.Order order, String proposalId, long time, ProposalStatus status) {
        OrderOffer offer = new OrderOffer();
        OrderProposal proposal = new OrderProposal();
        proposal.proposalId = new Destination(proposalId);
        proposal.orderId = new Destination(order.id);
        proposal.offerId = new Destination(order.id);
        proposal.companyId = new Destination("company-1");
        proposal.driverId = new Destination(account.profileId);
        proposal.createdAt = time;
        proposal.indexTime = time;
        proposal.proposalStatus = status;
        offer.proposal = proposal;
        offer.pickup = stop(order.id + "-pickup", order.pickupLatitude, order.pickupLongitude);
        offer.dropoff = stop(order.id + "-dropoff", order.dropoffLatitude, order.dropoffLongitude);
        offer.stops = furtherStops(order);
        offer.pickupAddress = order.pickupAddress;
        offer.dropoffAddress = order.dropoffAddress;
        offer.fare = order.fare;
        offer.distance = order.distance;
        return offer;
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
            if (order == null || !"OFFERED".equals(order.status) || account.now() > order.offerExpiresAt) {
                return error(ERROR_NOT_FOUND, "The offer is gone");
            }
            order.status = "ASSIGNED";
            // Kind 0: the acceptance went through.
            SubscriptionChange answer = new SubscriptionChange();
            answer.kind = 0;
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
            try {
                send(connection, message);
            } catch (IOException closing) {
                // A connection closing as the push goes out misses it; the others still get it.
            }
        }
    }

    @Override
    protected void onOpen(Peer peer) throws IOException {
        Connection connection = new Connection(peer);
        synchronized (byPeer) {
            byPeer.put(peer, connection);
        }
        connections.add(connection);
        send(connection, new PingMessage(account.now()));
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
     * version it reports now) and opens a session for it: the answer is the session's key, the
     * installation's id, which the app keeps and reports on its next registration.
     */
    private Message register(Connection connection, RegistrationRequest request) {
        String installationId;
        synchronized (account) {
            installationId = request.installationId != null && request.installationId.value != null
                    ? request.installationId.value : account.newId("installation");
            account.installations.put(installationId, request.appVersion);
            connection.sessionKey = installationId;
            account.sessions.put(connection.sessionKey, installationId);
        }
        return new SessionKey(connection.sessionKey);
    }

    /**
     * Keeps a message the driver sent from a registered installation under its chat: the answer
     * holds the id the message got.
     */
    private Message keepMessage(Connection connection, SendRequest request) {
        synchronized (account) {
            if (connection.sessionKey == null || !account.sessions.containsKey(connection.sessionKey)) {
                return error(ERROR_NOT_REGISTERED, "Installation is not registered");
            }
            String chat = request.config != null && request.config.chatId != null ? request.config.chatId.value : null;
            account.messagesByChat.computeIfAbsent(chat, key -> new ArrayList<>()).add(request.message);
            ValueHolder answer = new ValueHolder();
            answer.value = new Destination(account.newId("message"));
            return answer;
        }
    }

    /**
     * Keeps a message the driver sent in an order's chat (MessageRequest) under the order: the
     * answer wraps the id the message got.
     */
    private Message keepOrderMessage(Connection connection, app.api.MessageRequest request) {
        synchronized (account) {
            account.messagesByChat.computeIfAbsent(request.chatId.value, key -> new ArrayList<>()).add(request.text);
            app.api.ReferenceHolder answer = new app.api.ReferenceHolder();
            answer.value = new app.wallet.Account(account.newMessageId());
            return answer;
        }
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
            boolean newAccount = token != null && account.newAccountTokens.contains(token.value);
            if (token == null || !account.accessTokens.contains(token.value) && !newAccount) {
                return error(ERROR_ACCESS_DENIED, "Access token is not valid");
            }
            account.signedIn.add(session);
            // The connection holds the session it signed in: a reconnected app names it in the request.
            connection.sessionKey = session;
            ProfilesAndCompanies answer = new ProfilesAndCompanies();
            answer.publicSignUp = account.publicSignUp;
            if (newAccount) {
                // A new driver's account has no profile until the driver registers.
                answer.profiles = new ArrayList();
                return answer;
            }
            Map<String, String> profiles = new LinkedHashMap<>();
            profiles.put(account.profileId, account.driverName);
            profiles.putAll(account.otherProfiles);
            answer.profiles = new ArrayList();
            if (request.ownerToken != null) {
                // Signed in with one picked profile: the answer is that profile.
                String picked = request.ownerToken.value;
                if (!profiles.containsKey(picked)) {
                    account.signedIn.remove(session);
                    return error(ERROR_ACCESS_DENIED, "Profile is not the account's");
                }
                account.signedInProfile = picked;
                profiles.keySet().retainAll(java.util.Collections.singleton(picked));
            }
            for (Map.Entry<String, String> entry : profiles.entrySet()) {
                Profile profile = new Profile();
                profile.id = new Destination(entry.getKey());
                profile.name = entry.getValue();
                answer.profiles.add(profile);
            }
            return answer;
        }
    }

    /**
     * Keeps the personal details a signed-in driver sends (a null field keeps what was kept) and
     * answers with the details kept now.
     */
    private Message keepDriverDetails(Connection connection, DriverDetails request) {
        synchronized (account) {
            if (connection.sessionKey == null || !account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            DriverAccount.Registration kept = account.registration;
            kept.name = request.name != null ? request.name : kept.name;
            kept.email = request.email != null ? request.email : kept.email;
            kept.emergencyPhone = request.emergencyPhone;
            kept.licenseNumber = request.licenseNumber != null ? request.licenseNumber : kept.licenseNumber;
            kept.avatar = request.avatar != null ? request.avatar : kept.avatar;
            DriverDetails answer = new DriverDetails();
            answer.name = kept.name;
            answer.email = kept.email;
            answer.emergencyPhone = kept.emergencyPhone;
            answer.licenseNumber = kept.licenseNumber;
            answer.avatar = kept.avatar;
            return answer;
        }
    }

    /**
     * Signs in by phone. Without a code it sends the phone a new code (kept in the account) and
     * answers how: by SMS, its length, when a new one may be asked for. With a code, the code sent
     * to that phone signs in: the answer carries a new access token the account honours from then
     * on, and the code is used up. A phone the account does not know gets no code unless anyone may
     * sign up; a wrong code is refused.
     */
    private Message login(Connection connection, LoginRequest request) {
        synchronized (account) {
            if (request.identity == null || !request.identity.startsWith("phone")) {
                return error(ERROR_ACCESS_DENIED, "Only sign-in by phone is offered");
            }
            String phone = request.identity.substring("phone".length());
            AuxiliaryResponse answer = new AuxiliaryResponse();
            if (request.code == null) {
                if (!phone.equals(account.phone) && !account.publicSignUp) {
                    return error(ERROR_UNKNOWN_PHONE, "This phone number is not registered");
                }
                String code = account.newCode();
                account.codes.put(phone, code);
                answer.method = VerificationMethod.SMS;
                answer.status = CodeSendStatus.SENT;
                answer.codeLength = code.length();
                // On the server's clock, as its pings carry it.
                answer.resendDeadline = account.now() + account.resendAfterMillis;
                return answer;
            }
            if (!request.code.equals(account.codes.get(phone))) {
                return error(ERROR_ACCESS_DENIED, "The code is not valid");
            }
            account.codes.remove(phone);
            String token = account.newId("token");
            // A phone the account does not know signs in to a new account, with no profile yet.
            (phone.equals(account.phone) ? account.accessTokens : account.newAccountTokens).add(token);
            answer.accessToken = new Destination(token);
            return answer;
        }
    }

    /**
     * The online switch of a signed-in session: the account keeps the status it asks for, and the
     * time the driver was online counts in the driver's day once the driver goes off.
     */
    private Message setStatus(Connection connection, SetStatusRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            if (account.status != DriverStatus.ONLINE && request.status == DriverStatus.ONLINE) {
                account.onlineSince = System.currentTimeMillis();
            } else if (account.status == DriverStatus.ONLINE && request.status != DriverStatus.ONLINE) {
                account.onlineMillis += System.currentTimeMillis() - account.onlineSince;
            }
            account.status = request.status;
            ApiResult result = new ApiResult();
            result.success = true;
            return result;
        }
    }

    /** What the server tells a driver about to go offline: nothing to confirm. */
    private Message release(Connection connection, BasicRequest request) {
        ApiResult result = new ApiResult();
        result.success = account.signedIn.contains(connection.sessionKey);
        return result;
    }

    /** The driver's wallet: its id and the balance the account holds. */
    private Message wallet(Connection connection, WalletRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            Wallet wallet = new Wallet();
            wallet.id = new Destination(account.walletId);
            wallet.balance = new Money(account.balance, account.currency);
            wallet.minTopUp = account.minTopUp != null ? new Money(account.minTopUp, account.currency) : null;
            wallet.maxTopUp = account.maxTopUp != null ? new Money(account.maxTopUp, account.currency) : null;
            return wallet;
        }
    }

    /** What the account offers in the wallet: its actions, credit transfer and Stripe payouts. */
    private Message accountInfo(Connection connection, app.api.AccountRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            app.api.AccountInfo info = new app.api.AccountInfo();
            info.items = new ArrayList<>();
            for (app.api.AccountActionType type : account.accountActions) {
                app.api.AccountAction action = new app.api.AccountAction();
                action.type = type;
                info.items.add(action);
            }
            info.transferAction = account.transferAllowed;
            info.stripePayout = account.stripePayout;
            return info;
        }
    }

    /** The wallet's transactions made between the filter's from and to (open where not given), newest first. */
    private Message transactions(Connection connection, app.api.TransactionFilter filter) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            List<DriverAccount.Transaction> listed = new ArrayList<>();
            for (DriverAccount.Transaction transaction : account.transactions) {
                if ((filter.from == null || transaction.time >= filter.from) && (filter.to == null || transaction.time <= filter.to)) {
                    listed.add(transaction);
                }
            }
            listed.sort((a, b) -> Long.compare(b.time, a.time));
            app.api.TransactionList list = new app.api.TransactionList();
            list.items = new ArrayList<>();
            for (DriverAccount.Transaction transaction : listed) {
                app.api.WalletEntry entry = new app.api.WalletEntry();
                entry.id = new Destination(transaction.id);
                entry.time = transaction.time;
                entry.amount = new Money(transaction.amount, account.currency);
                entry.comment = transaction.comment;
                list.items.add(entry);
            }
            return list;
        }
    }

    /** The driver's statistics as the account holds them, the time online so far included (every period counts the same day). */
    private Message statistics(Connection connection, StatisticsRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            DriverStatistics statistics = new DriverStatistics();
            statistics.duration = account.onlineMillis + (account.status == DriverStatus.ONLINE ? System.currentTimeMillis() - account.onlineSince : 0);
            statistics.trips = account.trips;
            statistics.distance = account.distanceMeters;
            statistics.earnings = new Money(account.earnings, account.currency);
            statistics.tips = new Money(account.tips, account.currency);
            return statistics;
        }
    }

    /** The driver's notifications newer than the offset ones the app keeps (the inbox holds them newest first). */
    private Message inbox(Connection connection, InboxRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            Inbox answer = new Inbox();
            answer.notifications.addAll(account.inbox.subList(0, Math.max(0, account.inbox.size() - request.offset)));
            return answer;
        }
    }

    /** Marks a notification of the inbox read, or takes it out (archived). */
    private Message notificationStatus(Connection connection, NotificationStatusRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            ApiResult result = new ApiResult();
            for (Notification notification : account.inbox) {
                if (notification.destination.equals(request.destination)) {
                    if (request.status == NotificationStatus.ARCHIVE) {
                        account.inbox.remove(notification);
                    } else {
                        notification.isRead = true;
                    }
                    result.success = true;
                    return result;
                }
            }
            result.success = false;
            return result;
        }
    }

    /**
     * A page of the driver's finished trips, newest first: those that ended before the request's
     * time (all of them without one), at most the account's page size.
     */
    /** The driver switches preorders (offers while offline) on or off: the server keeps it and answers what it holds. */
    private Message keepPreorderSettings(Connection connection, app.api.PreorderSettings request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            account.preordersEnabled = request.enabled;
            app.api.PreorderSettings answer = new app.api.PreorderSettings();
            answer.enabled = account.preordersEnabled;
            return answer;
        }
    }

    private Message recentJobs(Connection connection, app.api.RecentJobsRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            List<DriverAccount.FinishedTrip> trips = new ArrayList<>(account.finishedTrips);
            trips.sort((first, second) -> Long.compare(second.finishedAt, first.finishedAt));
            // A page starts at the time asked for, so a trip that ended with the last one listed
            // comes too (the app skips those it holds).
            app.api.RecentJobs answer = new app.api.RecentJobs();
            for (DriverAccount.FinishedTrip trip : trips) {
                if ((request.before == null || trip.finishedAt <= request.before) && answer.jobs.size() < account.recentJobsPageSize) {
                    app.api.RecentJob job = new app.api.RecentJob();
                    job.id = new Destination(trip.orderId);
                    job.finishedAt = trip.finishedAt;
                    job.status = trip.status;
                    job.fare = trip.fare != null ? new Money(trip.fare, account.currency) : null;
                    job.points = trip.points;
                    answer.jobs.add(job);
                }
            }
            return answer;
        }
    }

    /** How the driver can pay: the account's currency and the top-up methods it offers. */
    private Message paymentSettings(Connection connection, PaymentSettingsRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            PaymentSettings settings = new PaymentSettings();
            settings.currency = account.currency;
            settings.methods = new ArrayList<>(account.topUpMethods);
            return settings;
        }
    }

    /** The page a deep link names: the notification of the inbox with that id. */
    private Message page(Connection connection, PageQuery query) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            for (Notification notification : account.inbox) {
                if (notification.destination.equals(query.destination)) {
                    return notification;
                }
            }
            return error(ERROR_NOT_FOUND, "No page " + query.destination.value);
        }
    }

    /** The other driver whose phone the search names, or an error when the server knows none. */
    private Message searchRecipient(Connection connection, RecipientSearchRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            // The number is matched by its digits: the search field's number pad has no "+".
            DriverAccount other = request.phoneNumber == null ? null : account.otherDrivers.values().stream()
                    .filter(driver -> driver.phone.replaceAll("\\D", "").equals(request.phoneNumber.replaceAll("\\D", "")))
                    .findFirst().orElse(null);
            if (other == null) {
                return error(ERROR_NOT_FOUND, "No driver has this number");
            }
            Recipient recipient = new Recipient();
            recipient.id = new Destination(other.profileId);
            recipient.name = other.driverName;
            recipient.phoneNumber = other.phone;
            return recipient;
        }
    }

    /**
     * Credit sent to another driver (the recipient's profile id): the amount moves from the
     * account's balance to the other driver's; an amount above the balance is refused.
     */
    private Message sendCredit(Connection connection, app.api.SendCreditRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            DriverAccount other = null;
            for (DriverAccount driver : account.otherDrivers.values()) {
                if (driver.profileId.equals(request.recipientId.value)) {
                    other = driver;
                }
            }
            if (other == null) {
                return error(ERROR_NOT_FOUND, "No such recipient");
            }
            long amount = request.amount.amount;
            if (amount <= 0 || amount > account.balance) {
                return error(ERROR_NOT_FOUND, "The amount is above the balance");
            }
            // The notes the sender typed, if any, are both transactions' comment.
            boolean noted = request.notes != null && !request.notes.isBlank();
            account.moveBalance(-amount, noted ? request.notes : "Credit sent to " + other.driverName);
            other.moveBalance(amount, noted ? request.notes : "Credit from " + account.driverName);
            ApiResult result = new ApiResult();
            result.success = true;
            return result;
        }
    }

    /**
     * Keeps the photo a signed-in new driver hands in for a document (DriverAccount.registration's
     * documents, by the document's id) and answers with the document as kept now.
     */
    private Message keepDocument(Connection connection, app.api.DocumentUpload request) {
        synchronized (account) {
            if (connection.sessionKey == null || !account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            account.registration.documents.put(request.documentId, request.image);
            app.api.DocumentUpload answer = new app.api.DocumentUpload();
            answer.documentId = request.documentId;
            answer.image = account.registration.documents.get(request.documentId);
            return answer;
        }
    }

    /**
     * The documents a signed-in driver hands in (DriverAccount.requiredDocuments), each as the image
     * field the documents page shows for it.
     */
    private Message documents(Connection connection, app.api.DocumentsRequest request) {
        synchronized (account) {
            if (connection.sessionKey == null || !account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            app.api.DriverDocuments answer = new app.api.DriverDocuments();
            for (Map.Entry<String, String> document : account.requiredDocuments.entrySet()) {
                app.api.FieldDescriptor field = new app.api.FieldDescriptor();
                field.type = app.api.FieldType.IMAGE;
                field.key = document.getKey();
                field.source = document.getValue();
                answer.fields.add(field);
            }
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

    {
        on(app.api.FeedbackChatsRequest.ID, app.api.FeedbackChatsRequest::new, this::feedbackChats);
    }

    /** The feedback topics of a signed-in driver: the account's feedback chats, each with its title. */
    private Message feedbackChats(Connection connection, app.api.FeedbackChatsRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            app.api.FeedbackChats answer = new app.api.FeedbackChats();
            account.feedbackChats.forEach((id, title) -> {
                app.api.ChatConfig chat = new app.api.ChatConfig();
                chat.chatId = new Destination(id);
                chat.title = title;
                answer.chats.add(chat);
            });
            return answer;
        }
    }

    /**
     * The driver cancels an order on the way to its pickup (assigned, set out for, or arrived there): the
     * account keeps where and when, and the order is cancelled by the driver; the order's new
     * state follows as a push. A trip under way is not cancelled: the answer says so.
     */
    private Message cancelOrder(Connection connection, app.api.CancelOrderRequest request) throws IOException {
        app.api.CancellationResult result = new app.api.CancellationResult();
        app.api.OrderUpdate update = new app.api.OrderUpdate();
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            DriverAccount.Order order = account.orders.get(request.order.value);
            if (order == null) {
                return error(ERROR_NOT_FOUND, "No such order");
            }
            result.success = "ASSIGNED".equals(order.status) || "STARTED".equals(order.status) || "ARRIVED".equals(order.status);
            if (result.success) {
                order.status = "CANCELLED_BY_DRIVER";
                order.steps.add(order.status);
                account.cancellations.put(order.id, new double[] {request.latitude, request.longitude, request.time});
                update.order = new Destination(order.id);
                update.status = app.api.OrderStatus.CANCELLED_BY_DRIVER;
            }
        }
        send(connection, result);
        if (result.success) {
            push(update);
        }
        return null;
    }

    /** The order's stops between the pickup and the drop-off (DriverAccount.furtherStops), as its offer carries them; null when none. */
    private java.util.ArrayList<StopPoint> furtherStops(DriverAccount.Order order) {
        List<double[]> points = account.furtherStops.get(order.id);
        if (points == null) {
            return null;
        }
        java.util.ArrayList<StopPoint> stops = new java.util.ArrayList<>();
        for (double[] point : points) {
            stops.add(stop(order.id + "-stop-" + (stops.size() + 1), point[0], point[1]));
        }
        return stops;
    }

    /**
     * On the trip, the driver leaves a further stop for the next one: the order stays under way
     * while it has a further stop not yet left (each TRANSFERRING step after the first left one).
     */
    private boolean toFurtherStop(DriverAccount.Order order, app.api.OrderStatus status) {
        long left = order.steps.stream().filter("TRANSFERRING"::equals).count() - 1;
        return "TRANSFERRING".equals(order.status) && status == app.api.OrderStatus.TRANSFERRING
                && left < account.furtherStops.getOrDefault(order.id, List.of()).size();
    }

    /**
     * The customer of an order writes in the order's chat: the account keeps the text under the
     * order and the server pushes it to the driver (api.OrderEvent) with the id it got, the order
     * as its chat and the customer as its writer.
     */
    public void customerWrites(String orderId, String text) throws IOException {
        api.OrderEvent event = new api.OrderEvent();
        synchronized (account) {
            account.repliesByChat.computeIfAbsent(orderId, key -> new ArrayList<>()).add(text);
            event.account = new app.wallet.Account(account.newMessageId());
            event.name = text;
            event.primaryAmount = new Destination(orderId);
            event.amount = new Destination("customer-" + orderId);
        }
        push(event);
    }

    /**
     * The driver's work settings the app saves (the working radius): the account keeps them and
     * answers with the settings it holds; a radius that is not positive is refused.
     */
    private Message keepDriverSettings(Connection connection, app.api.DriverSettings request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            if (request.radius != null && request.radius <= 0) {
                return error(ERROR_NOT_FOUND, "Radius should be positive");
            }
            if (request.radius != null) {
                account.radius = request.radius;
            }
            app.api.DriverSettings answer = new app.api.DriverSettings();
            answer.radius = account.radius;
            return answer;
        }
    }

    {
        on(app.api.CardParams.ID, app.api.CardParams::new, this::savedCards);
        on(app.api.CardRequest.ID, app.api.CardRequest::new, this::saveCard);
    }

    /** The cards saved for the signed-in driver (DriverAccount.savedCards). */
    private Message savedCards(Connection connection, app.api.CardParams request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            app.api.CardSummary summary = new app.api.CardSummary();
            summary.cards.addAll(account.savedCards);
            return summary;
        }
    }

    /**
     * Saves the card the driver entered: the server keeps its last four digits, its network (by the
     * first digit), expiry and holder, under a new id, and answers with the card as kept.
     */
    private Message saveCard(Connection connection, app.api.CardRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            if (request.number == null || request.number.length() < 12) {
                return error(ERROR_NOT_FOUND, "No card number");
            }
            app.api.CardEntry card = new app.api.CardEntry();
            card.id = account.newId("card");
            card.maskedNumber = "**** " + request.number.substring(request.number.length() - 4);
            card.brand = request.number.startsWith("4") ? app.api.CardBrand.VISA
                    : request.number.startsWith("5") ? app.api.CardBrand.MASTER_CARD : app.api.CardBrand.UNKNOWN;
            card.expiryMonth = request.expiryMonth;
            card.expiryYear = request.expiryYear;
            card.holderName = request.holderName;
            ((app.records.CardRecord) card.record).destination = request.destination;
            account.savedCards.add(card);
            return card;
        }
    }

    {
        on(protocol.DestinationQuery.ID, protocol.DestinationQuery::new, this::walletCheck);
    }

    /**
     * A top-up's check of the wallet it pays into (DestinationQuery): set up when it is the driver's
     * own wallet, whose id comes back.
     */
    private Message walletCheck(Connection connection, protocol.DestinationQuery request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            app.api.SetupResult answer = new app.api.SetupResult();
            answer.success = request.destination != null && account.walletId.equals(request.destination.value);
            answer.value = answer.success ? new Destination(account.walletId) : null;
            return answer;
        }
    }

    {
        on(app.api.TopUpRequest.ID, app.api.TopUpRequest::new, this::topUp);
    }

    /**
     * A top-up of the driver's wallet: charged through the payment provider's stand-in; a paid one
     * adds its amount to the balance, an unpaid one leaves it. The answer is the state of the
     * top-up's payment order (OrderUpdate: its id, paid or rejected, the amount and no fee).
     */
    private Message topUp(Connection connection, app.api.TopUpRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            if (request.accountId == null || !account.walletId.equals(request.accountId.value) || request.amount == null) {
                return error(ERROR_NOT_FOUND, "No such wallet");
            }
            DriverAccount.TopUp topUp = new DriverAccount.TopUp();
            topUp.orderId = account.newId("topup");
            topUp.amount = request.amount;
            topUp.paid = account.paymentProvider.charge(request.amount);
            account.topUps.add(topUp);
            if (topUp.paid) {
                account.moveBalance(request.amount, "Top-up by card");
            }
            app.api.OrderUpdate update = new app.api.OrderUpdate();
            update.order = new Destination(topUp.orderId);
            update.paymentType = topUp.paid ? model.PaymentStatus.PAID : model.PaymentStatus.REJECTED;
            update.driver = money(request.amount);
            update.vehicle = money(0);
            return update;
        }
    }

    /**
     * Drive me home: a request with no flag asks for its state; true turns it on, to the home
     * address chosen (else the driver's first), unless the driver has no home address or took the
     * day's rides home already; false turns it off. The answer carries the state kept.
     */
    private Message driveHome(Connection connection, app.api.ApiRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            app.api.UpdateDrivingHomeResponse answer = new app.api.UpdateDrivingHomeResponse();
            answer.success = true;
            if (Boolean.TRUE.equals(request.flag) && account.homeAddresses.isEmpty()) {
                answer.success = false;
                answer.error = app.api.DrivingHomeError.HOME_ADDRESS_MISSING;
            } else if (Boolean.TRUE.equals(request.flag) && account.driveHomeRides >= account.driveHomeLimit) {
                answer.success = false;
                answer.error = app.api.DrivingHomeError.LIMIT_EXCEEDED;
            } else if (request.flag != null) {
                account.driveHomeOn = request.flag;
                account.homeAddress = !request.flag ? null : request.mappings instanceof app.model.SettingsItem
                        ? ((app.model.SettingsItem) request.mappings).value : account.homeAddresses.get(0);
            }
            app.api.DrivingHomeState state = new app.api.DrivingHomeState();
            state.enabled = account.driveHomeOn;
            state.items = new ArrayList<>();
            for (String address : account.homeAddresses) {
                state.items.add(new app.model.SettingsItem(address));
            }
            state.newCount = account.driveHomeRides;
            state.oldCount = account.driveHomeLimit;
            answer.state = state;
            return answer;
        }
    }

    {
        on(api.OrderRequest.ID, api.OrderRequest::new, this::orderDetails);
    }

    /**
     * An order the driver asks for by its id (the recent order's details page): the order as the
     * account keeps it, carried as the server offers orders (its proposal's ids, stops, their
     * addresses, fare and distance).
     */
    private Message orderDetails(Connection connection, api.OrderRequest request) {
        synchronized (account) {
            if (!account.signedIn.contains(connection.sessionKey)) {
                return error(ERROR_ACCESS_DENIED, "Not signed in");
            }
            DriverAccount.Order order = request.orderId == null ? null : account.orders.get(request.orderId.value);
            if (order == null) {
                return error(ERROR_NOT_FOUND, "No order " + (request.orderId == null ? null : request.orderId.value));
            }
            app.api.OrderResponse answer = new app.api.OrderResponse();
            // The order is no longer on offer: its proposal is closed, from when the trip began.
            answer.payload = orderOffer(order, order.id, order.tripStartedAt, ProposalStatus.CLOSED);
            return answer;
        }
    }
}
