package app.settings;

import app.prefs.Preferences;

/**
 * Reads the app's stored flags for the deep-link handling.
 */
public final class PreferenceReader {
    public final Preferences preferences;

    public PreferenceReader(Preferences preferences) {
        this.preferences = preferences;
    }
}
