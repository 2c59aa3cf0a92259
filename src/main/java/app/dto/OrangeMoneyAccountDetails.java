package app.dto;

/**
 * Orange Money mobile-money details of a payment account, sent as JSON; every field is already
 * encrypted.
 */
public final class OrangeMoneyAccountDetails {
    public String accountNumber;
    public String holderName;
    public String expiry;
    public String token;
}
