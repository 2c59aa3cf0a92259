package app.api;

import app.dto.AccountId;
import model.PaymentMethodType;

/** A payment method the server offers an account: its type, the account, and its token. */
public final class PaymentMethodEntry {
    public PaymentMethodType type;
    public AccountId accountId;
    public String token;
}
