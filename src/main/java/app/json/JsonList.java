/*
 * Turns JSON array text into a tree of JsonArrayNode and JsonObjectNode. The constructor parses
 * the text with org.json, then node converts each element, calling itself for every nested object
 * or array.
 */
package app.json;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON array read from its text; nested objects and arrays become nodes, JSON null becomes null.
 */
public final class JsonList extends JsonArrayNode {

    /**
     * Text that is not a JSON array makes new JSONArray throw JSONException, so no partly filled
     * list is returned.
     */
    public JsonList(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            items.add(node(array.get(i)));
        }
    }

    static Object node(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            JsonObjectNode node = new JsonObjectNode();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Members go into the LinkedHashMap in the order keys() yields them.
                node.values.put(key, node(object.get(key)));
            }
            return node;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JsonArrayNode node = new JsonArrayNode();
            for (int i = 0; i < array.length(); i++) {
                node.items.add(node(array.get(i)));
            }
            return node;
        }
        // Anything else, such as a string, number or boolean, is kept as org.json gave it.
        return value == JSONObject.NULL ? null : value;
    }
}
