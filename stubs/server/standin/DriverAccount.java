/*
 * Stand-in for the app's backend (test code, not part of the app): the state the server stand-in
 * keeps for its one driver account. BackendStandIn answers every request from it.
 */
package standin;

import app.api.DriverStatus;
import app.model.Currency;
import java.util.HashMap;
import java.util.HashSet;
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
    private final AtomicLong counter = new AtomicLong();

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

    /** A new id, unique on this server, such as "installation-3". */
    public String newId(String kind) {
        return kind + "-" + counter.incrementAndGet();
    }
}
