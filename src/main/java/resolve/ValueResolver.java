package resolve;

import java.util.Map;
import java.util.function.BiConsumer;

import json.JsonArray;
import json.JsonNode;

import org.json.JSONArray;
import org.json.JSONObject;

import signals.ConfigMetadata;

/**
 * Takes the attributes of a parsed config one by one, chosen by kind. Kind 3 puts each attribute
 * into the resolved values for the given signals: a nested object becomes a JsonNode, an array a
 * JsonArray, and a JSON null leaves the key out.
 */
public final class ValueResolver implements BiConsumer<Object, Object> {
    public final int kind;
    public final Map values;
    public final ConfigMetadata signals;

    public ValueResolver(int kind, Map values, ConfigMetadata signals) {
        this.kind = kind;
        this.values = values;
        this.signals = signals;
    }

    @Override
    public void accept(Object key, Object value) {
        if (kind != 3) {
            throw new IllegalStateException("Unknown resolver " + kind);
        }
        if (value == null || value == JSONObject.NULL) {
            return;
        }
        values.put(key, resolve(value));
    }

    static Object resolve(Object value) {
        if (value instanceof JSONObject) {
            return new JsonNode((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray from = (JSONArray) value;
            JsonArray array = new JsonArray();
            for (int i = 0; i < from.length(); i++) {
                array.items.add(from.isNull(i) ? null : resolve(from.opt(i)));
            }
            return array;
        }
        return value;
    }
}
