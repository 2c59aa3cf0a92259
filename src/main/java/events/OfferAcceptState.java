package events;

/**
 * What the instant offer screen shows about accepting: the expiry and receipt times (either may
 * be null) and the flags the presenter worked out from the offer and the clock.
 */
public final class OfferAcceptState {
    public final Long expiresAt;
    public final Long receivedAt;
    /** The offer is not accepted yet and has an expiry, so the countdown and sound run. */
    public final boolean countdown;
    public final boolean acceptable;
    /** Acceptable and not accepted yet: the accept control is enabled. */
    public final boolean canAccept;
    /** No longer acceptable before the timeout. */
    public final boolean expired;
    public final boolean notAccepted;
    public final boolean timedOut;

    public OfferAcceptState(Long expiresAt, Long receivedAt, boolean countdown, boolean acceptable,
            boolean canAccept, boolean expired, boolean notAccepted, boolean timedOut) {
        this.expiresAt = expiresAt;
        this.receivedAt = receivedAt;
        this.countdown = countdown;
        this.acceptable = acceptable;
        this.canAccept = canAccept;
        this.expired = expired;
        this.notAccepted = notAccepted;
        this.timedOut = timedOut;
    }
}
