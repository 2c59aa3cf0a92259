package repo;

/**
 * The checkout screen's name for the mobile-money account statuses (app.inject.MobileMoneyStore,
 * which implements it): the MTN and Orange Money payment steps ask it whether the destination is linked.
 */
public interface WalletRepository {
}
