package repo;

/**
 * The checkout screen's name for the driver's card feed (app.inject.DriverFeed, which implements it):
 * the card payment step reads the linked cards from it.
 */
public interface OrderRepository {
}
