/*
 * Card networks, which CardEntry sends as name() text and reads back with valueOf, so renaming a
 * constant breaks decoding.
 */
package app.api;

/** The network of a card. */
public enum CardBrand {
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
