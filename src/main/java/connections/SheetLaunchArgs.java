package connections;

import java.io.Serializable;

/**
 * What the bank account connection sheet is started with: the session's client secret and the
 * keys of the account it belongs to.
 */
public final class SheetLaunchArgs implements Serializable {
    public final String clientSecret;
    public final String publishableKey;
    public final String stripeAccountId;

    public SheetLaunchArgs(String clientSecret, String publishableKey, String stripeAccountId) {
        this.clientSecret = clientSecret;
        this.publishableKey = publishableKey;
        this.stripeAccountId = stripeAccountId;
    }
}
