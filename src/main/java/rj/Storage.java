package rj;

/** Text values kept by key in the app's permanent storage. */
public interface Storage {
    /** The value stored under the key, or null when there is none. */
    String getString(String key);

    /** Stores the value under the key, replacing any earlier one. */
    void putString(String key, String value);
}
