package storage;

import android.content.SharedPreferences;
import rj.Storage;

/**
 * String values kept by key in a preferences file; getString gives null for a key never written
 * or removed.
 */
public final class KeyValueStorage implements Storage {
    public final SharedPreferences prefs;

    public KeyValueStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
