package repositories;

/** The driver's ZainCash accounts; the top-up presenter takes it for its use case. */
public final class ZainCashRepository {
}
