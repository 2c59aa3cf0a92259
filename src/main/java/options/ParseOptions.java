package options;

import app.json.JsonArrayNode;

import java.util.ArrayList;
import java.util.function.BiFunction;

/**
 * Reads one entry of a JSON array, given the array and the index. Kind 0 reads text entries: an
 * entry that is not a string (or an index outside the array) gives null, so it is left out.
 */
public final class ParseOptions implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ParseOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object array, Object index) {
        ArrayList<Object> items = ((JsonArrayNode) array).items;
        int position = (Integer) index;
        Object entry = position >= 0 && position < items.size() ? items.get(position) : null;
        return entry instanceof String ? entry : null;
    }
}
