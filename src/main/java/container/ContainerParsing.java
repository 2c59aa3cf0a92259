package container;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the JSON resource of a tag manager container. Values are plain JSON scalars, or arrays
 * whose first element names their form: ["list", v...], ["map", k, v, ...], ["macro", index],
 * ["template", part...] or ["escape", v, ...] (the escapes only matter when the value is used).
 */
public final class ContainerParsing {
    private static final String TAG = "GoogleTagManager";

    private ContainerParsing() {
    }

    /** A tag, predicate or macro of the container: its properties by name. */
    public static final class FunctionCall {
        public final Map<String, TypedValue> properties;

        public FunctionCall(Map<String, TypedValue> properties) {
            this.properties = properties;
        }
    }

    /** A rule: the predicates that must hold and must not hold, and the tags it adds and blocks. */
    public static final class Rule {
        public final List<FunctionCall> positivePredicates = new ArrayList<>();
        public final List<FunctionCall> negativePredicates = new ArrayList<>();
        public final List<FunctionCall> addTags = new ArrayList<>();
        public final List<FunctionCall> blockTags = new ArrayList<>();
    }

    /** Parses each object of the array into a function call; macro names must be the container's. */
    public static List<FunctionCall> parseEntries(JSONArray array, List<String> macroNames)
            throws JSONException, InvalidResourceException {
        List<FunctionCall> calls = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Map<String, TypedValue> properties = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                TypedValue value = convertValue(object.get(key));
                if (value.kind == TypedValue.Kind.MACRO_REFERENCE && (Integer) value.value >= macroNames.size()) {
                    throw new InvalidResourceException("Macro index out of range in " + key);
                }
                properties.put(key, value);
            }
            calls.add(new FunctionCall(Collections.unmodifiableMap(properties)));
        }
        return calls;
    }

    /** Parses a rule: each element is [kind, index...] with kind "if", "unless", "add" or "block". */
    public static Rule parseRule(JSONArray array, List<FunctionCall> tags, List<FunctionCall> predicates)
            throws JSONException, InvalidResourceException {
        Rule rule = new Rule();
        for (int i = 0; i < array.length(); i++) {
            JSONArray part = array.getJSONArray(i);
            String kind = part.getString(0);
            List<FunctionCall> source = kind.equals("if") || kind.equals("unless") ? predicates : tags;
            List<FunctionCall> target;
            switch (kind) {
                case "if": target = rule.positivePredicates; break;
                case "unless": target = rule.negativePredicates; break;
                case "add": target = rule.addTags; break;
                case "block": target = rule.blockTags; break;
                default: throw new InvalidResourceException("Unknown rule part: " + kind);
            }
            for (int j = 1; j < part.length(); j++) {
                int index = part.getInt(j);
                if (index < 0 || index >= source.size()) {
                    throw new InvalidResourceException("Rule index out of range: " + index);
                }
                target.add(source.get(index));
            }
        }
        return rule;
    }

    /** Converts a JSON value of the resource into a typed value. */
    public static TypedValue convertValue(Object json) throws JSONException, InvalidResourceException {
        if (json instanceof String) {
            return new TypedValue(TypedValue.Kind.STRING, json);
        }
        if (json instanceof Boolean) {
            return new TypedValue(TypedValue.Kind.BOOLEAN, json);
        }
        if (json instanceof Number) {
            return new TypedValue(TypedValue.Kind.NUMBER, json);
        }
        if (!(json instanceof JSONArray) || ((JSONArray) json).length() == 0) {
            throw new InvalidResourceException("Invalid value: " + json);
        }
        JSONArray array = (JSONArray) json;
        String form = array.getString(0);
        switch (form) {
            case "escape":
                return convertValue(array.get(1));
            case "macro":
                return new TypedValue(TypedValue.Kind.MACRO_REFERENCE, array.getInt(1));
            case "map": {
                Map<String, TypedValue> map = new LinkedHashMap<>();
                for (int i = 1; i + 1 < array.length(); i += 2) {
                    map.put(convertValue(array.get(i)).toString(), convertValue(array.get(i + 1)));
                }
                return new TypedValue(TypedValue.Kind.MAP, map);
            }
            case "list":
            case "template": {
                List<TypedValue> items = new ArrayList<>();
                for (int i = 1; i < array.length(); i++) {
                    items.add(convertValue(array.get(i)));
                }
                return new TypedValue(form.equals("list") ? TypedValue.Kind.LIST : TypedValue.Kind.TEMPLATE, items);
            }
            default:
                throw new InvalidResourceException("Invalid value form: " + form);
        }
    }

    /** Logs at verbose level when that level is on for the tag manager's tag. */
    public static void logVerbose(String message) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }
}
