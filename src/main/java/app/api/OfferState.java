package app.api;

/** Where the driver's answer to an offer stands. */
public enum OfferState {
    PENDING(0),
    ACCEPTED(1),
    DECLINED(2),
    EXPIRED(3);

    public final int code;

    OfferState(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static OfferState of(int code) {
        for (OfferState value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
