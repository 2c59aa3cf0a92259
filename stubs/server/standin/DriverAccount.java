/*
 * Stand-in for the app's backend (test code, not part of the app): the state the server stand-in
 * keeps for its one driver account. BackendStandIn answers every request from it.
 */
package standin;

import app.api.DriverStatus;
import app.api.TopUpMethod;
import app.model.Currency;
import app.notification.Notification;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/** The driver account of the stand-in, the installations of the app and their sessions. */
public final class DriverAccount {
    public final String phone;
    public final String driverName;
    public final String profileId;
    /** Whether a new driver may sign up by themselves (ProfilesAndCompanies.publicSignUp). */
    public boolean publicSignUp = true;
    /** The access tokens this server issued to the driver and still honours. */
    public final Set<String> accessTokens = new HashSet<>();
    /** The access tokens of a new driver's account, which has no profile yet. */
    public final Set<String> newAccountTokens = new HashSet<>();
    /** What the new driver entered on the registration pages, as this server keeps it. */
    public final Registration registration = new Registration();
    /** Registered installations of the app: installation id to the app version it reported. */
    public final Map<String, String> installations = new HashMap<>();
    /** Session keys handed out, to the installation each belongs to. */
    public final Map<String, String> sessions = new HashMap<>();
    /** The sign-in codes sent and not used yet, by the phone they were sent to. */
    public final Map<String, String> codes = new HashMap<>();
    /** How long after a code is sent a new one may be asked for, in milliseconds. */
    public long resendAfterMillis;
    /** Session keys whose installation signed in. */
    public final Set<String> signedIn = new HashSet<>();
    /** The messages the driver sent (SendRequest, MessageRequest in an order's chat), by the chat they went to, oldest first. */
    public final Map<String, List<String>> messagesByChat = new HashMap<>();
    /** How long an offer waits for the driver's answer (millis). */
    public long offerTimeout = 30_000L;
    /** The orders of this server, by id, in the order they were made. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** The orders the driver refused (declined or let time out), by id. */
    public final Set<String> refusals = new HashSet<>();
    /** The driver's notifications (the notification centre's inbox), newest first. */
    public final List<Notification> inbox = new ArrayList<>();
    private final AtomicLong counter = new AtomicLong();
    private final Random random = new Random();

    /** The driver's work status, as the online switch sets it. */
    public DriverStatus status = DriverStatus.OFFLINE;
    /** The driver's day so far: time online (ms), trips, distance (m), earnings and tips (minor units). */
    public long onlineMillis;
    public long trips;
    public double distanceMeters;
    public long earnings;
    public long tips;
    public Currency currency = Currency.LYD;
    /** The driver's wallet: its id and balance (minor units of currency). */
    public String walletId = "wallet-1";
    /** The other drivers credit can be sent to, by phone: each its own account with its balance. */
    public final Map<String, DriverAccount> otherDrivers = new LinkedHashMap<>();
    public long balance;
    /** The ways the driver may top the wallet up (PaymentSettings), in the order the server offers them. */
    public final List<TopUpMethod> topUpMethods = new ArrayList<>();
    /** The tariff trips are counted with (minor units): the start, each kilometre, each minute. */
    public long tariffBase = 5000;
    public double tariffPerKm = 500;
    public long tariffPerMinute = 100;

    /** The driver's finished trips (the recent jobs), in any order; the server lists them newest first. */
    public final List<FinishedTrip> finishedTrips = new ArrayList<>();
    /** How many trips one page of the recent jobs holds. */
    public int recentJobsPageSize = 20;

    /** What the account offers in the wallet (AccountInfo): its actions, credit transfer, Stripe payouts. */
    public final List<app.api.AccountActionType> accountActions = new ArrayList<>();
    public boolean transferAllowed = true;
    public boolean stripePayout;
    /** The wallet's transactions, in any order; the server lists them newest first. */
    public final List<Transaction> transactions = new ArrayList<>();

    /** A wallet transaction: its id, when it was made, its amount (minor units; negative for money out) and its comment (null for none). */
    public static final class Transaction {
        public final String id;
        public final long time;
        public final long amount;
        public final String comment;

        public Transaction(String id, long time, long amount, String comment) {
            this.id = id;
            this.time = time;
            this.amount = amount;
            this.comment = comment;
        }
    }

    /** The account's profiles besides profileId (id to name), in order: the driver picks one to sign in with. */
    public final Map<String, String> otherProfiles = new LinkedHashMap<>();
    /** The profile the driver last signed in with (SignInRequest.ownerToken), null while none was picked. */
    public String signedInProfile;

    /** Whether the driver takes preorders (offers while offline), as the preorders page set it. */
    public boolean preordersEnabled;

    /** A finished trip: its order id, when it ended, how it ended, its fare (minor units, null for none) and its route's points. */
    public static final class FinishedTrip {
        public final String orderId;
        public final long finishedAt;
        public final app.api.OrderStatus status;
        public final Long fare;
        public final int points;

        public FinishedTrip(String orderId, long finishedAt, app.api.OrderStatus status, Long fare, int points) {
            this.orderId = orderId;
            this.finishedAt = finishedAt;
            this.status = status;
            this.fare = fare;
            this.points = points;
        }
    }

    /** An order: its route and fare, and how far the driver has taken it. */
    public static final class Order {
        public final String id;
        public final String pickupAddress;
        public final double pickupLatitude;
        public final double pickupLongitude;
        public final String dropoffAddress;
        public final double dropoffLatitude;
        public final double dropoffLongitude;
        /** The fare the passenger was quoted, in the currency's units. */
        public final double fare;
        /** The trip's distance from pickup to drop-off, in meters. */
        public final long distance;
        /** How long the driver's way to the pickup takes, as the server estimates it (seconds). */
        public long arrivalTime = 300L;
        /**
         * OFFERED, ASSIGNED (the driver accepted) or REFUSED; then each step the driver took (the
         * app's OrderStatus names: ARRIVED, TRANSFERRING, REVIEW_SUMMARY ...).
         */
        public String status = "OFFERED";
        /** When the offer ends (millis). */
        public long offerExpiresAt;
        /** Each step the driver sent, in order. */
        public final List<String> steps = new ArrayList<>();
        /** When the passenger got on (millis), the trip's cost (minor units, once it ended) and how it was paid. */
        public long tripStartedAt;
        public Long cost;
        public String paidWith;
        /** The driver's rating of the passenger (0: none yet) and its comment. */
        public int rating;
        public String ratingComment;
        /** Whether the order has the in-app chat with its customer (the offer says so). */
        public boolean chatEnabled;
        /** Why the driver reported the order unpaid (CommentError's name; null: not reported) and the comment. */
        public String unpaidReason;
        public String unpaidComment;
        /** Whether the passenger wants change for cash (sent with the trip's cost), and the change moved to the passenger's payment (null: none). */
        public boolean giveChange;
        public Long change;

        public Order(String id, String pickupAddress, double pickupLatitude, double pickupLongitude,
                String dropoffAddress, double dropoffLatitude, double dropoffLongitude, double fare, long distance) {
            this.id = id;
            this.pickupAddress = pickupAddress;
            this.pickupLatitude = pickupLatitude;
            this.pickupLongitude = pickupLongitude;
            this.dropoffAddress = dropoffAddress;
            this.dropoffLatitude = dropoffLatitude;
            this.dropoffLongitude = dropoffLongitude;
            this.fare = fare;
            this.distance = distance;
        }
    }

    public DriverAccount(String phone, String driverName, String profileId) {
        this.phone = phone;
        this.driverName = driverName;
        this.profileId = profileId;
    }

    /** A new driver's registration: the personal details and the documents' photos sent so far. */
    public static final class Registration {
        public String name;
        public String email;
        public String emergencyPhone;
        public String licenseNumber;
        public byte[] avatar;
        /** The photo handed in for each document, by the document's id. */
        public final Map<String, byte[]> documents = new LinkedHashMap<>();
    }

    /** A new four-digit sign-in code. */
    public String newCode() {
        return String.format(Locale.ROOT, "%04d", random.nextInt(10000));
    }

    /** A new id, unique on this server, such as "installation-3". */
    public String newId(String kind) {
        return kind + "-" + counter.incrementAndGet();
    }

    /** The chats the driver's feedback can go to (the feedback topics), by chat id: each one's title, in the order given. */
    public final Map<String, String> feedbackChats = new java.util.LinkedHashMap<>();
    /** The orders the driver cancelled on the way: order id -> latitude, longitude and time (millis) of the cancellation. */
    public final Map<String, double[]> cancellations = new HashMap<>();

    /** The stops of an order between its pickup and its drop-off (order id -> each stop's latitude and longitude). */
    public final Map<String, List<double[]>> furtherStops = new HashMap<>();
    /** What the customers wrote in their orders' chats, by order id, oldest first. */
    public final Map<String, List<String>> repliesByChat = new HashMap<>();
    private long lastMessageId;

    /** A chat message's id: the time it came (millis, on the server's clock), later than every id given before. */
    public long newMessageId() {
        lastMessageId = Math.max(now(), lastMessageId + 1);
        return lastMessageId;
    }
    /** The account's pre-orders: when each of these orders is booked for (millis), by order id. */
    public final Map<String, Long> preorderTimes = new HashMap<>();
    /** The driver's working radius (km) as last saved; null until the driver saves one. */
    public Integer radius;

    /** How far the server's clock is ahead of this machine's (ms); its pings carry its time. */
    public long clockOffset;

    /** The server's time (millis): this machine's, moved by clockOffset. */
    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** The documents a new driver hands in (a photo each): the document's id to the name shown. */
    public final Map<String, String> requiredDocuments = new LinkedHashMap<>();
    /** The cards saved for the driver, oldest first, as the server shows them (CardEntry: id, last four digits, network, expiry). */
    public final List<app.api.CardEntry> savedCards = new ArrayList<>();
    /** The least and most one top-up may put in the wallet (minor units of currency); null: no bound. */
    public Long minTopUp;
    public Long maxTopUp;

    /** The card payment provider the top-ups are charged through: "not paid" unless a test sets it paid. */
    public final PaymentProviderStandIn paymentProvider = new PaymentProviderStandIn();
    /** The top-ups asked for, oldest first: each its order id, amount and whether it was paid. */
    public final List<TopUp> topUps = new ArrayList<>();

    /** A top-up the server took: its payment order's id, the amount (minor units) and whether it was paid. */
    public static final class TopUp {
        public String orderId;
        public long amount;
        public boolean paid;
    }
    /** Drive me home: whether it is on and to which of the driver's home addresses, and the rides taken home today out of the day's limit. */
    public boolean driveHomeOn;
    public String homeAddress;
    public final List<String> homeAddresses = new ArrayList<>();
    public int driveHomeRides;
    public int driveHomeLimit = 2;
    /** When the driver last went online (millis); onlineMillis counts the time once the driver goes off. */
    public long onlineSince;

    /** Moves the balance by amount (minor units; negative for money out), listed as a new transaction with its comment. */
    public void moveBalance(long amount, String comment) {
        balance += amount;
        transactions.add(new Transaction(newId("transaction"), now(), amount, comment));
    }
}
