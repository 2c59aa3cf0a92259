package repositories;

/** The driver's MobileMoney accounts; the top-up presenter takes it for its use case. */
public final class MobileMoneyRepository {
}
