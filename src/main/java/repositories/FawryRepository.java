package repositories;

/** The driver's Fawry accounts; the top-up presenter takes it for its use case. */
public final class FawryRepository {
}
