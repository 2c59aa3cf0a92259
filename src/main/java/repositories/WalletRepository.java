package repositories;

import balance.BalanceService;

/**
 * The driver's wallet: its balance service fetches balances and passes on the payment updates the
 * server pushes for top-ups.
 */
public final class WalletRepository {
    public final BalanceService balanceService;

    public WalletRepository(BalanceService balanceService) {
        this.balanceService = balanceService;
    }
}
