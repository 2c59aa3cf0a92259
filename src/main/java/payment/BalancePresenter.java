package payment;

/**
 * Saves the driver's balance as it is loaded: store keeps it on the device, under balanceKey
 * unless the caller names another key.
 */
public class BalancePresenter {
    public final BalanceStore store;
    public final String balanceKey;

    public BalancePresenter(BalanceStore store, String balanceKey) {
        this.store = store;
        this.balanceKey = balanceKey;
    }
}
