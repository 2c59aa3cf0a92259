package model;

/**
 * The kind of mobile money account the driver can add.
 */
public enum AccountType {
    BY_MTN(0),
    BY_MPESA(1),
    BY_ORANGE_MONEY(2);

    /** The code this value travels as. */
    public final int code;

    AccountType(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static AccountType of(int code) {
        for (AccountType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
