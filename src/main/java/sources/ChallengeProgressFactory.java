package sources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.model.Destination;

/**
 * Keeps the payment accounts loaded for this session, by the destination they belong to.
 */
public final class ChallengeProgressFactory {
    public final Map<Destination, Object> accounts = new ConcurrentHashMap<>();

    /** The account kept for destination, or nothing when none has been loaded. */
    public m60.h_2 observe(Destination destination) {
        Object account = destination == null ? null : accounts.get(destination);
        return m60.h_2.m(account);
    }
}
