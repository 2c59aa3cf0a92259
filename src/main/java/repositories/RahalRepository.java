package repositories;

/** The driver's Rahal accounts; the top-up presenter takes it for its use case. */
public final class RahalRepository {
}
