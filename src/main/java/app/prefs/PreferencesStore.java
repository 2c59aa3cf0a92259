package app.prefs;

import android.content.SharedPreferences;

/**
 * The app's stored preferences; a snapshot of them is taken for rule evaluation.
 */
public final class PreferencesStore {

    public final SharedPreferences preferences;

    public PreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
