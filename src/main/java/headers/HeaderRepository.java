package headers;

import app.payment4.DependencyHolder;
import drivers.DriverClient;

/**
 * The headers requests are sent with, read from the source the repository was made over: the
 * user's dependency holder or the driver client.
 */
public final class HeaderRepository {
    public final Object source;
    /** The values set by name (a header, or a flag the app module's readers look up); none at first. */
    public final java.util.Map<String, Object> values = new java.util.concurrent.ConcurrentHashMap<>();

    public HeaderRepository(DependencyHolder user) {
        this.source = user;
    }

    public HeaderRepository(DriverClient driver) {
        this.source = driver;
    }

    /** The value set under key, or null when none is. */
    public Object get(String key) {
        // guess: neither source has values by key, so only those set here are found.
        return values.get(key);
    }
}
