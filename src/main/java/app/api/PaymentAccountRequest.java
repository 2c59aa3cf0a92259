package app.api;

import app.dto.AccountId;

/**
 * Creates a payment account on the server: the account it belongs to, the signature made with the
 * account's public key, and the account details as JSON, their fields encrypted with that key.
 */
public final class PaymentAccountRequest {
    public final AccountId accountId;
    public String signature;
    public String details;

    public PaymentAccountRequest(AccountId accountId) {
        this.accountId = accountId;
    }
}
