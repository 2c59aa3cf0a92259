package app.dto;

/**
 * M-Pesa mobile-money details of a payment account, sent as JSON; every field is already
 * encrypted.
 */
public final class MpesaAccountDetails {
    public String accountNumber;
    public String holderName;
    public String expiry;
    public String token;
}
