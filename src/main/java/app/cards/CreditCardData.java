/*
 * Holds one saved card as immutable data: a token, a CardBrand value kept as expiryDate, the
 * holder's name, the masked number and five flags, all set once by the constructor.
 */
package app.cards;

import app.api.CardBrand;

/**
 * A saved card as the payment service describes it: its token, expiry, holder, masked number and
 * flags.
 */
public final class CreditCardData {
    public final String token;
    public final CardBrand expiryDate;
    public final String holderName;
    public final String maskedNumber;
    /**
     * The five flags follow this order in the constructor, so a caller passing bare true or false
     * values must keep it.
     */
    public final boolean isDefault;
    public final boolean isExpired;
    public final boolean isVerified;
    public final boolean isBlocked;
    public final boolean isLinked;

    /**
     * Stores each argument as given with no check, so a null string stays null.
     */
    public CreditCardData(String token, CardBrand expiryDate, String holderName, String maskedNumber,
            boolean isDefault, boolean isExpired, boolean isVerified, boolean isBlocked, boolean isLinked) {
        this.token = token;
        this.expiryDate = expiryDate;
        this.holderName = holderName;
        this.maskedNumber = maskedNumber;
        this.isDefault = isDefault;
        this.isExpired = isExpired;
        this.isVerified = isVerified;
        this.isBlocked = isBlocked;
        this.isLinked = isLinked;
    }
}
