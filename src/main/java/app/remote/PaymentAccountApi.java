package app.remote;

/** The server's payment account calls, as the payment account module holds them. */
public interface PaymentAccountApi {
}
