package repositories;

/** The driver's ApplePay accounts; the top-up presenter takes it for its use case. */
public final class ApplePayRepository {
}
