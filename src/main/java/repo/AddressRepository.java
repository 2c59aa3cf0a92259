package repo;

/**
 * The checkout screen's name for one of the payment-account stores it takes from its
 * repositories (addresss provider) and hands on as the address use case (PaymentMethodRepository's mapper).
 */
public interface AddressRepository {
}
