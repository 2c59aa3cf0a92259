package repo;

/**
 * The checkout screen's name for the PIX account statuses (app.inject.PixAccountStore, which
 * implements it): the PIX payment step asks it whether the destination is linked.
 */
public interface DeliveryRepository {
}
