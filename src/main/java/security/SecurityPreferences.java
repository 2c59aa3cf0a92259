package security;

import monitoring.RootStatus;

/**
 * Saves the results of the security checks.
 */
public final class SecurityPreferences {
    private SecurityPreferences() {
    }

    /** Stores the root status under key, by its name. */
    public static void save(PreferenceStore store, String key, RootStatus status) {
        store.putString(key, status.name());
    }
}
