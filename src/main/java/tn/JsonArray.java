package tn;

import java.util.ArrayList;

/** A JSON array: its elements in order. */
public class JsonArray {
    public final ArrayList values = new ArrayList();

    /** Appends the value. */
    public JsonArray put(Object value) {
        values.add(value);
        return this;
    }

    /** The element at index; a missing index or a null element throws. */
    public Object get(int index) throws JsonException {
        Object value = index >= 0 && index < values.size() ? values.get(index) : null;
        if (value == null) {
            throw new JsonException("JSONArray[" + index + "] not found.");
        }
        return value;
    }

    @Override
    public String toString() {
        return JsonObject.unwrap(this).toString();
    }
}
