/*
 * Stand-in for the app's backend (test code, not part of the app): the state the server stand-in
 * keeps for its one driver account. BackendStandIn answers every request from it.
 */
package standin;

import app.api.DriverStatus;
import app.model.Currency;
import app.notification.Notification;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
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
    /** The messages the driver sent (SendRequest), by the chat they went to, oldest first. */
    public final Map<String, List<String>> messagesByChat = new HashMap<>();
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

    public DriverAccount(String phone, String driverName, String profileId) {
        this.phone = phone;
        this.driverName = driverName;
        this.profileId = profileId;
    }

    /** A new driver's registration: the personal details sent so far. */
    public static final class Registration {
        public String name;
        public String email;
        public String emergencyPhone;
        public String licenseNumber;
        public byte[] avatar;
    }

    /** A new four-digit sign-in code. */
    public String newCode() {
        return String.format(Locale.ROOT, "%04d", random.nextInt(10000));
    }

    /** A new id, unique on this server, such as "installation-3". */
    public String newId(String kind) {
        return kind + "-" + counter.incrementAndGet();
    }
}
