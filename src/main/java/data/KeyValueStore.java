package data;

/**
 * Small values kept by key in the app's preferences; read as a prefs.PreferenceStore too.
 */
public interface KeyValueStore extends prefs.PreferenceStore {
    @Override
    void putString(String key, String value);

    /** The value stored under the key, or fallback when there is none. */
    @Override
    default String getString(String key, String fallback) {
        String value = readString(key);
        return value != null ? value : fallback;
    }

    /** The value stored under the key, or null when there is none. */
    String readString(String key);

    /** Forgets the value stored under the key; a missing key is ignored. */
    void remove(String key);
}
