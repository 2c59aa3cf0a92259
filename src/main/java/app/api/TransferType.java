package app.api;

/** Where a transfer goes. */
public enum TransferType {
    WASL(0),
    PAYOUT(1);

    public final int code;

    TransferType(int code) {
        this.code = code;
    }

    /** The constant of this code, or null for a code this version does not know. */
    public static TransferType of(int code) {
        for (TransferType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
