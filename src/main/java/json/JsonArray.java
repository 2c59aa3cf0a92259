package json;

import app.json.JsonArrayNode;
import app.lookup.CodeNames;

/**
 * A JSON array of a config object; rule readers take its elements by position as strings.
 */
public class JsonArray extends JsonArrayNode implements CodeNames {

    /** The element at index as text, or null where the element is null. */
    public final String getString(int index) {
        Object value = items.get(index);
        return value == null ? null : value.toString();
    }

    @Override
    public final String nameFor(Integer position) {
        return getString(position);
    }
}
