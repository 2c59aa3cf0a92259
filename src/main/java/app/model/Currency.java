package app.model;

/**
 * A currency, travelling as its ISO 4217 numeric code. Money adds amounts only in the same
 * currency, compared by identity.
 */
public enum Currency {
    USD(840),
    EUR(978),
    GBP(826),
    LYD(434),
    EGP(818),
    TND(788),
    MAD(504),
    DZD(12),
    SAR(682),
    AED(784),
    JOD(400),
    IQD(368),
    TRY(949),
    IDR(360),
    BRL(986),
    KES(404),
    TZS(834),
    UGX(800),
    RWF(646),
    GHS(936),
    NGN(566),
    XOF(952),
    XAF(950),
    ETB(230),
    ZAR(710),
    ZMW(967),
    INR(356),
    PLN(985),
    UAH(980),
    KZT(398);

    /** The code this value travels as. */
    public final int code;

    Currency(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static Currency of(int code) {
        for (Currency value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
