package repositories;

/** The driver's Gopay accounts; the top-up presenter takes it for its use case. */
public final class GopayRepository {
}
