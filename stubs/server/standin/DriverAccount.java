/*
 * Stand-in for the app's backend (test code, not part of the app): the state the server stand-in
 * keeps for its one driver account. BackendStandIn answers every request from it.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
    /** Registered installations of the app: installation id to the app version it reported. */
    public final Map<String, String> installations = new HashMap<>();
    /** Session keys handed out, to the installation each belongs to. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Session keys whose installation signed in. */
    public final Set<String> signedIn = new HashSet<>();
    /** How long an offer waits for the driver's answer (millis). */
    public long offerTimeout = 30_000L;
    /** Whether the driver is online (offers go only to an online driver). */
    public boolean online;
    /** The orders of this server, by id, in the order they were made. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** The orders the driver refused (declined or let time out), by id. */
    public final Set<String> refusals = new HashSet<>();
    private final AtomicLong counter = new AtomicLong();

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
        /** OFFERED, ASSIGNED (the driver accepted) or REFUSED. */
        public String status = "OFFERED";
        /** When the offer ends (millis). */
        public long offerExpiresAt;
        /** Each step the driver sent, in order. */
        public final List<String> steps = new ArrayList<>();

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

    /** A new id, unique on this server, such as "installation-3". */
    public String newId(String kind) {
        return kind + "-" + counter.incrementAndGet();
    }
}
