package app.account;

import app.remote.PaymentAccountApi;

/** Holds the server's payment account calls for the payment flows. */
public final class PaymentAccountModule {
    public final PaymentAccountApi api;

    public PaymentAccountModule(PaymentAccountApi api) {
        this.api = api;
    }
}
