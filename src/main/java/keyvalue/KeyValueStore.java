package keyvalue;

/** The app's key-value store as the side menu reads it: getString(key) is null for a missing key. */
public interface KeyValueStore extends data.KeyValueStore {

    default String getString(String key) {
        return readString(key);
    }
}
