package settings;

import android.content.SharedPreferences;

/**
 * The app's settings, kept in its shared preferences.
 */
public final class Settings {
    public final SharedPreferences preferences;

    public Settings(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
