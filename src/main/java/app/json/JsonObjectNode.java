package app.json;

import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

/**
 * A JSON object: its members in their order. Values are strings, numbers, booleans, nodes or null.
 */
public class JsonObjectNode implements JsonConfig {

    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    @Override
    public String getString(String key, String fallback) {
        Object value = values.get(key);
        return value == null ? fallback : String.valueOf(value);
    }

    @Override
    public Object optValue(String key) {
        return values.get(key);
    }

    @Override
    public Object getValue(String key) {
        if (!values.containsKey(key)) {
            throw new NoSuchElementException("No value for " + key);
        }
        return values.get(key);
    }

    /** The member that is an object, or null when it is missing or of another type. */
    public JsonObjectNode getObject(String key) {
        Object value = values.get(key);
        return value instanceof JsonObjectNode ? (JsonObjectNode) value : null;
    }
}
