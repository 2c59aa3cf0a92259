package app.dto;

/**
 * MTN mobile-money details of a payment account, sent as JSON; every field is already
 * encrypted.
 */
public final class MtnAccountDetails {
    public String accountNumber;
    public String holderName;
    public String expiry;
    public String token;
}
