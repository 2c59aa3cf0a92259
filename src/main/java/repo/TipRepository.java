package repo;

/**
 * The checkout screen's name for one of the payment-account stores it takes from its
 * repositories (tips provider) and hands on as the tip use case (PaymentMethodRepository's timeout policy).
 */
public interface TipRepository {
}
