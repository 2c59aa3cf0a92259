package app.storage;

import android.content.SharedPreferences;

/**
 * Where the session's tokens are kept between app runs.
 */
public final class TokenStore {
    /** The key the driver's access token is kept under. */
    public static final String ACCESS_TOKEN_TAG = "ACCESS_TOKEN_TAG";

    public final SharedPreferences preferences;

    public TokenStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
