package json;

import org.json.JSONObject;

/** A JSON object as read from a server answer. */
public final class JsonObjectView {
    public final JSONObject json;

    public JsonObjectView(JSONObject json) {
        this.json = json;
    }
}
