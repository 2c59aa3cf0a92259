package api;

/**
 * The brand of a card.
 */
public enum CardType {
    VISA(0),
    MASTERCARD(1),
    AMERICAN_EXPRESS(2),
    DISCOVER(3),
    JCB(4),
    CARTE_BLANCHE(5),
    DINERS_CLUB(6),
    LASER(7),
    MAESTRO(8),
    SOLO(9),
    SWITCH(10),
    MIR(11),
    BELKART(12);

    /** The code this value travels as. */
    public final int code;

    CardType(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static CardType of(int code) {
        for (CardType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
