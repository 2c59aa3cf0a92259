package app.navigation;

import app.model.Measurement;

/**
 * What the screens opened through one navigator share: the measurements (distances and times) of
 * the route they show, and the driver's account as the wallet (checkout) screen follows it.
 */
public final class NavigatorServices {
    public final Measurement measurement = new Measurement();
    /** The driver's account updates (AccountInfo), as what loads the account posts them. */
    public final m70.b_2<Object> accountUpdates = m70.b_2.E();
    /** The account as last known: value is the amount a checkout paid by credit pays. */
    public final AccountSnapshot account = new AccountSnapshot();

    /** The account's last known amount (null until it is set). */
    public static final class AccountSnapshot {
        public app.api.ApiMoney value;
    }
}
