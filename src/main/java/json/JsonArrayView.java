package json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** A JSON array as read from a server answer: values in order; get gives objects as JsonObjectView. */
public final class JsonArrayView {
    public final List<Object> values = new ArrayList<>();

    public JsonArrayView(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            values.add(array.opt(i));
        }
    }

    public Object get(int index) {
        Object value = values.get(index);
        return value instanceof JSONObject ? new JsonObjectView((JSONObject) value) : value;
    }
}
