/*
 * Turns any object graph into JSON text by recursion: toValue maps each value to an org.json
 * value, arrays go through toArray so they are handled like collections, and toJson stringifies
 * the result.
 */
package json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes an object as JSON text: its public fields by name (null ones left out), enums by name,
 * collections and arrays as JSON arrays, other objects nested the same way.
 */
public final class JsonCodec {

    public static final JsonCodec DEFAULT = new JsonCodec();

    public String toJson(Object value) {
        return String.valueOf(toValue(value));
    }

    private Object toValue(Object value) {
        if (value == null) {
            // A null inside a collection or array, or a null top-level value, is kept as JSON
            // null; toJson(null) gives the text null.
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            // Primitive arrays such as int[] cannot be cast to Object[], so they are boxed element
            // by element through reflection.
            Object[] items = value instanceof Collection ? ((Collection<?>) value).toArray() : toArray(value);
            for (Object item : items) {
                array.put(toValue(item));
            }
            return array;
        }
        JSONObject object = new JSONObject();
        try {
            // getFields returns only public fields, inherited ones included; static ones are
            // skipped so constants such as DEFAULT are not written.
            for (Field field : value.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object fieldValue = field.get(value);
                // Null fields are left out, unlike null elements of an array.
                if (fieldValue != null) {
                    object.put(field.getName(), toValue(fieldValue));
                }
            }
        } catch (IllegalAccessException | JSONException e) {
            // A field that cannot be read, or a value org.json refuses such as NaN, aborts the
            // whole conversion.
            throw new IllegalStateException("Can't write " + value.getClass().getName() + " as JSON", e);
        }
        return object;
    }

    private static Object[] toArray(Object array) {
        Object[] items = new Object[java.lang.reflect.Array.getLength(array)];
        for (int i = 0; i < items.length; i++) {
            items[i] = java.lang.reflect.Array.get(array, i);
        }
        return items;
    }
}
