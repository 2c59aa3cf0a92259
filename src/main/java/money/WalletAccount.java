package money;

/**
 * One account of the driver's wallet, by its server id: its balance and the least and most one
 * top-up may put in (null: no bound).
 */
public final class WalletAccount {
    public final String id;
    public app.model.Money balance;
    public app.model.Money minTopUp;
    public app.model.Money maxTopUp;

    public WalletAccount(String id) {
        this.id = id;
    }
}
