package tn;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * A JSON object: its members in their order. Values are strings, numbers, booleans, JsonObject,
 * JsonArray or NULL. Note that put takes the value first and the key second.
 */
public class JsonObject {
    /** The JSON null, told apart from a missing member. */
    public static final Object NULL = JSONObject.NULL;

    public final LinkedHashMap values;

    public JsonObject() {
        values = new LinkedHashMap();
    }

    /** The members of the map, in its order; flags is unused and callers pass 0. */
    public JsonObject(Map map, int flags) {
        values = new LinkedHashMap();
        if (map != null) {
            for (Object entry : map.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                values.put(String.valueOf(e.getKey()), e.getValue() == null ? NULL : e.getValue());
            }
        }
    }

    /** Parses the text, which must hold one JSON object. */
    public JsonObject(String text) throws JsonException {
        this();
        Object parsed;
        try {
            parsed = new JSONTokener(text).nextValue();
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
        if (!(parsed instanceof JSONObject)) {
            throw new JsonException("A JSONObject text must begin with '{'");
        }
        copy((JSONObject) parsed, this);
    }

    static void copy(JSONObject from, JsonObject to) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.values.put(key, wrap(from.opt(key)));
        }
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            JsonObject object = new JsonObject();
            copy((JSONObject) value, object);
            return object;
        }
        if (value instanceof JSONArray) {
            JSONArray from = (JSONArray) value;
            JsonArray array = new JsonArray();
            for (int i = 0; i < from.length(); i++) {
                array.values.add(wrap(from.opt(i)));
            }
            return array;
        }
        return value;
    }

    /** Sets the member; a null value removes it. */
    public JsonObject put(Object value, String key) throws JsonException {
        if (key == null) {
            throw new JsonException("Null key.");
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    public JsonObject put(int value, String key) throws JsonException {
        return put(Integer.valueOf(value), key);
    }

    /** The member that is an array, or null when it is missing or of another type. */
    public JsonArray getJsonArray(String key) {
        Object value = values.get(key);
        return value instanceof JsonArray ? (JsonArray) value : null;
    }

    /** The member that is an object, or null when it is missing or of another type. */
    public JsonObject getObject(String key) {
        Object value = values.get(key);
        return value instanceof JsonObject ? (JsonObject) value : null;
    }

    /** The member as an int: numbers are truncated and numeric strings parsed. */
    public int getInt(String key) throws JsonException {
        Object value = values.get(key);
        if (value == null) {
            throw new JsonException("JSONObject[" + JSONObject.quote(key) + "] not found.");
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            throw new JsonException("JSONObject[" + JSONObject.quote(key) + "] is not a number.");
        }
    }

    /** The member as it is stored, or fallback when it is missing or null. */
    public Object opt(String key, Object fallback) {
        Object value = values.get(key);
        return value == null || value == NULL ? fallback : value;
    }

    /** The member as text, or fallback when it is missing or null. */
    public String optString(String key, String fallback) {
        Object value = values.get(key);
        return value == null || value == NULL ? fallback : value.toString();
    }

    static Object unwrap(Object value) {
        if (value instanceof JsonObject) {
            return ((JsonObject) value).toJson();
        }
        if (value instanceof JsonArray) {
            JSONArray array = new JSONArray();
            for (Object item : ((JsonArray) value).values) {
                array.put(unwrap(item));
            }
            return array;
        }
        return value;
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (Object entry : values.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            try {
                json.put((String) e.getKey(), unwrap(e.getValue()));
            } catch (JSONException ex) {
                // Only non-finite numbers are refused; they are left out of the text.
            }
        }
        return json;
    }

    /** The object as compact JSON text. */
    @Override
    public String toString() {
        return toJson().toString();
    }
}
