package app.prefs;

import android.content.SharedPreferences;

import app.storage.PreferenceStore;

/**
 * The app's flags: read from the stored preferences, written through store (which also tells the
 * key's observers). A flag is stored as the text "true".
 */
public final class Preferences {

    public final SharedPreferences preferences;
    public final PreferenceStore store;

    public Preferences(SharedPreferences preferences, PreferenceStore store) {
        this.preferences = preferences;
        this.store = store;
    }

    /** True when the key holds the text "true"; false when it is unset. */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(preferences.getString(key, null));
    }

    /** The stored text of the key, or null when it is unset. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /** The stored text of the key, or fallback when it is unset. */
    public String getString(String key, String fallback) {
        return preferences.getString(key, fallback);
    }

    /** Stores the text under the key. */
    public void putString(String key, String value) {
        store.editor.putString(key, value);
    }

    /** Forgets the key. */
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
