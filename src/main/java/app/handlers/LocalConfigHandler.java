package app.handlers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text of a stored config (a JSON object) into a key to value map; values are kept as
 * text. kind tells the call site.
 */
public final class LocalConfigHandler implements Function<String, Map<String, String>> {

    public final int kind;

    public LocalConfigHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Map<String, String> apply(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, object.isNull(key) ? null : String.valueOf(object.get(key)));
            }
            return values;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Config is not a JSON object", e);
        }
    }
}
