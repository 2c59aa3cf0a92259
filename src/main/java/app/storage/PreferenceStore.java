package app.storage;

import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes the app's preferences (editor) and keeps, per key, the subject that observers of that
 * key listen to (subjects); a writer pushes the new value to the key's subject.
 */
public final class PreferenceStore {
    public final Editor editor;
    public final ConcurrentHashMap<String, Object> subjects = new ConcurrentHashMap<>();

    public PreferenceStore(SharedPreferences preferences) {
        this.editor = new Editor(preferences);
    }

    /** Writes values to the preferences at once. */
    public static final class Editor {
        public final SharedPreferences preferences;

        public Editor(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void putString(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }
    }
}
