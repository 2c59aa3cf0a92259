package security;

/**
 * Where the security checks keep their results, as strings by key.
 */
public interface PreferenceStore {
    void putString(String key, String value);
}
