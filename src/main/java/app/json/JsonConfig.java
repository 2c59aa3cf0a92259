package app.json;

/**
 * Read access to the values of a JSON object by key.
 */
public interface JsonConfig {

    /** The value as text, or fallback when the key is missing or null. */
    String getString(String key, String fallback);

    /** The value, or null when the key is missing. */
    Object optValue(String key);

    /** The value; a missing key throws NoSuchElementException. */
    Object getValue(String key);
}
