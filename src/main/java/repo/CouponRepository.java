package repo;

/**
 * The checkout screen's name for one of the payment-account stores it takes from its
 * repositories (coupons provider) and hands on as the coupon use case (PaymentMethodRepository's cache store).
 */
public interface CouponRepository {
}
