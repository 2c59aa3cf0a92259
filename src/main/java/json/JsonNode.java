package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object of a config, read from its text; members are read with opt accessors that give a
 * fallback or null where a member is missing. toString gives the JSON text back.
 */
public class JsonNode {
    public final JSONObject object;

    public JsonNode(String text) throws JSONException {
        this(new JSONObject(text));
    }

    public JsonNode(JSONObject object) {
        this.object = object;
    }

    /** The member as text, or fallback where it is missing or JSON null. */
    public String optString(String key, String fallback) {
        return object.isNull(key) ? fallback : object.optString(key, fallback);
    }

    /** The member that is an object, or null where it is missing or of another type. */
    public JsonNode optObject(String key) {
        JSONObject child = object.optJSONObject(key);
        return child == null ? null : new JsonNode(child);
    }

    /** The member that is an array, or null where it is missing or of another type. */
    public JsonArray optArray(String key) {
        JSONArray from = object.optJSONArray(key);
        if (from == null) {
            return null;
        }
        JsonArray array = new JsonArray();
        for (int i = 0; i < from.length(); i++) {
            array.items.add(from.isNull(i) ? null : from.opt(i));
        }
        return array;
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
