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

    /** Over the app's default preferences file. */
    public KeyValueStorage(android.content.Context context) {
        this(context.getSharedPreferences(context.getPackageName() + "_preferences", android.content.Context.MODE_PRIVATE));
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
