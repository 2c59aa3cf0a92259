package app.api;

import java.util.ArrayList;

import app.dto.AccountId;

/** The payment methods the server offers an account, in groups (null if it sent none). */
public final class PaymentMethodsResponse {
    public AccountId accountId;
    public ArrayList<PaymentMethodGroup> groups;
}
