package repositories;

/** The driver's Pix accounts; the top-up presenter takes it for its use case. */
public final class PixRepository {
}
