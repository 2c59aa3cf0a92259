package app.booking;

import java.util.Set;

/**
 * One class for the roles its callers give it (the build merged them under this name):
 * <ul>
 * <li>the card check that runs before a payment (three-argument constructor): the event
 * subscribers to tell, the lookup source and the cache of stored payment data; result holds the
 * outcome of the last check, pendingResult a check still running, walletCardLoader the loader of
 * the wallet's cards;</li>
 * <li>the offer page's dialog context (four-argument constructor): settings, host, texts and ride
 * data that the offer dialogs are built from;</li>
 * <li>a bare message channel (no-argument constructor) whose router is set after construction.</li>
 * </ul>
 */
public final class Validator {
    public final Set subscribers;
    public final Object source;
    public final Object cache;

    public final Object settings;
    public final Object host;
    public final Object texts;
    public final Object rideData;

    public Object router;
    public Object result;
    public Object pendingResult;
    public Object walletCardLoader;

    public Validator() {
        this(null, null, null, null, null, null, null);
    }

    public Validator(Set subscribers, Object source, Object cache) {
        this(subscribers, source, cache, null, null, null, null);
    }

    public Validator(Object settings, Object host, Object texts, Object rideData) {
        this(null, null, null, settings, host, texts, rideData);
    }

    private Validator(Set subscribers, Object source, Object cache,
                      Object settings, Object host, Object texts, Object rideData) {
        this.subscribers = subscribers;
        this.source = source;
        this.cache = cache;
        this.settings = settings;
        this.host = host;
        this.texts = texts;
        this.rideData = rideData;
    }
}
