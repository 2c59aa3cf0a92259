package events;

/**
 * What the pre-order offer screen shows about accepting: when the offer expires and was
 * received (either may be null), and whether to offer calling the owner.
 */
public final class LaterAcceptState {
    public final Long expiresAt;
    public final Long receivedAt;
    public final boolean showCallOwner;

    public LaterAcceptState(Long expiresAt, Long receivedAt, boolean showCallOwner) {
        this.expiresAt = expiresAt;
        this.receivedAt = receivedAt;
        this.showCallOwner = showCallOwner;
    }
}
