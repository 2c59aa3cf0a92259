package app.storage;

import android.content.SharedPreferences;
import android.util.Base64;

/**
 * Binary values kept on the device under a key (stored as Base64 text); read gives null for a key
 * with nothing stored.
 */
public final class CredentialStore {
    public final SharedPreferences preferences;

    public CredentialStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public byte[] read(String key) {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return null;
        }
        return Base64.decode(stored, Base64.DEFAULT);
    }
}
