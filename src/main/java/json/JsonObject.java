package json;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.json.JsonObjectNode;

/**
 * A JSON object of a config or of order details; read from its text, nested objects become
 * JsonObject and nested arrays JsonArray, JSON null becomes null.
 */
public class JsonObject extends JsonObjectNode {

    public JsonObject() {
    }

    public JsonObject(String text) throws JsonException {
        Object parsed;
        try {
            parsed = new JSONTokener(text).nextValue();
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
        if (!(parsed instanceof JSONObject)) {
            throw new JsonException("A JSONObject text must begin with '{'");
        }
        fill(this, (JSONObject) parsed);
    }

    private static void fill(JsonObject to, JSONObject from) {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            to.values.put(key, node(from.opt(key)));
        }
    }

    private static Object node(Object value) {
        if (value instanceof JSONObject) {
            JsonObject object = new JsonObject();
            fill(object, (JSONObject) value);
            return object;
        }
        if (value instanceof JSONArray) {
            JSONArray from = (JSONArray) value;
            JsonArray array = new JsonArray();
            for (int i = 0; i < from.length(); i++) {
                array.items.add(node(from.opt(i)));
            }
            return array;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** The member that is an object, or null when it is missing or of another type. */
    @Override
    public JsonObject getObject(String key) {
        Object value = values.get(key);
        return value instanceof JsonObject ? (JsonObject) value : null;
    }

    /** The member that is an array, or null when it is missing or of another type. */
    public JsonArray getArray(String key) {
        Object value = values.get(key);
        return value instanceof JsonArray ? (JsonArray) value : null;
    }

    /** The member names in their order, or null when the object has no member. */
    public JsonArray names() {
        if (values.isEmpty()) {
            return null;
        }
        JsonArray names = new JsonArray();
        names.items.addAll(values.keySet());
        return names;
    }

    /** The member as text; a missing or null member throws. */
    public String getString(String key) throws JsonException {
        Object value = values.get(key);
        if (value == null) {
            throw new JsonException("JSONObject[\"" + key + "\"] not found.");
        }
        return value.toString();
    }
}
