package filter;

import java.util.Iterator;
import java.util.LinkedHashMap;

import json.JsonNode;

import org.json.JSONException;
import org.json.JSONObject;

import query.filter.AttributeMap;

/**
 * Reads a decoded config: each key of the JSON object becomes an attribute with its value, in the
 * order the object lists them.
 */
public final class LifecycleState {
    private LifecycleState() {
    }

    public static AttributeMap fromJson(JsonNode json) throws JSONException {
        JSONObject object = new JSONObject(json.toString());
        LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            attributes.put(key, object.get(key));
        }
        return new AttributeMap(attributes);
    }
}
