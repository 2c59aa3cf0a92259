package app.dto;

/**
 * Card details of a payment account, sent as JSON; every text field is already encrypted.
 */
public final class CardAccountDetails {
    public String accountNumber;
    public CardKind cardKind;
    public String holderName;
    public String expiry;
    public String token;
}
