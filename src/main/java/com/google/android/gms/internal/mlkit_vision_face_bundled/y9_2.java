package com.google.android.gms.internal.mlkit_vision_face_bundled;

import org.json.JSONException;
import org.json.JSONObject;
import parsing.ParsedValue;

/** Parses a connection's raw config text. */
public final class y9_2 {
    private y9_2() {
    }

    /** The config text as a JSON object; throws when it is no JSON object. */
    public static ParsedValue a(String text) throws JSONException {
        return new ParsedValue(new JSONObject(text));
    }
}
