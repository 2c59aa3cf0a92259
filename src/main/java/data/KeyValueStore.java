package data;

/**
 * Small values kept by key in the app's preferences.
 */
public interface KeyValueStore {
    void putString(String key, String value);

    /** The value stored under the key, or null when there is none. */
    String readString(String key);

    /** Forgets the value stored under the key; a missing key is ignored. */
    void remove(String key);
}
