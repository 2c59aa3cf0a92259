package prefs;

/**
 * The flags the restriction screens keep (BACKGROUND_RESTRICTIONS_PREFS_NAME), written as the
 * string "true" (RestrictionsScreen's skip forever).
 */
public final class RestrictionPreferences {
    public final storage.KeyValueStore store;

    public RestrictionPreferences(storage.KeyValueStore store) {
        this.store = store;
    }

    public boolean getFlag(String key) {
        return Boolean.parseBoolean(store.editor.getString(key));
    }
}
