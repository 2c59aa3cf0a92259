package app.expiry;

/**
 * The version of the pair layout.
 */
public final class ExpiryConstants {

    public static final int version = 1;

    private ExpiryConstants() {
    }
}
