package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSON object field by field; toString gives its text. A string field is given value
 * first, then its name; a boolean field name first.
 */
public final class JsonBuilder {
    public final JSONObject object = new JSONObject();

    public JsonBuilder putString(String value, String name) throws JsonBuilderException {
        try {
            object.put(name, value);
        } catch (JSONException e) {
            throw new JsonBuilderException(e.getMessage());
        }
        return this;
    }

    public JsonBuilder putBoolean(String name, boolean value) throws JsonBuilderException {
        try {
            object.put(name, value);
        } catch (JSONException e) {
            throw new JsonBuilderException(e.getMessage());
        }
        return this;
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
