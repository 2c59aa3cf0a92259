package app.api;

/** What the server tells of a payment account: the public key its requests are signed with. */
public final class PaymentAccountInfo {
    public String publicKey;
}
