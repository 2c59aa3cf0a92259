package app.api;

/** A card network a number belongs to; callers rely on this order. */
public enum PhoneRegion {
    VISA,
    MASTER_CARD,
    AMERICAN_EXPRESS,
    DINERS_CLUB_INTERNATIONAL,
    DISCOVER,
    JCB,
    CARTE_BLANCHE,
    MAESTRO,
    LASER,
    SOLO,
    SWITCH,
    UNIONPAY,
    UATP,
    RUPAY,
    HIPERCARD,
    ELO,
    CODENSA,
    UNKNOWN;
}
