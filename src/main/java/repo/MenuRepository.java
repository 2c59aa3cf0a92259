package repo;

/**
 * The checkout screen's name for one of the payment-account stores it takes from its
 * repositories (menus provider) and hands on as the menu use case (PaymentMethodRepository's scheduler).
 */
public interface MenuRepository {
}
