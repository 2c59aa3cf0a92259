package repositories;

/** The driver's Dana accounts; the top-up presenter takes it for its use case. */
public final class DanaRepository {
}
