package parsing;

import org.json.JSONObject;

/** A config text parsed as a JSON object. */
public final class ParsedValue {
    public final JSONObject json;

    public ParsedValue(JSONObject json) {
        this.json = json;
    }
}
