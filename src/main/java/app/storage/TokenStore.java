package app.storage;

import android.content.SharedPreferences;

/**
 * Where the session's tokens are kept between app runs.
 */
public final class TokenStore {
    public final SharedPreferences preferences;

    public TokenStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
