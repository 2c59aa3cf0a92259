package app.expiry;

/**
 * Defaults read before pairs are built; reading one loads this class.
 */
public final class ExpiryDateDefaults {

    public static final int DEFAULT = 0;
    public static final int marker = DEFAULT;

    private ExpiryDateDefaults() {
    }
}
