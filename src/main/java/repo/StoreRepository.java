package repo;

/**
 * The checkout screen's name for the Rahal account statuses (app.inject.OrderStatusStore, which
 * implements it): the Rahal payment step asks it whether the destination is linked.
 */
public interface StoreRepository {
}
