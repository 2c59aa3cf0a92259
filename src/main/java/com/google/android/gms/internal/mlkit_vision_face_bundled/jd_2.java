package com.google.android.gms.internal.mlkit_vision_face_bundled;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reading optional values from API JSON.
 */
public final class jd_2 {
    private jd_2() {
    }

    /**
     * The array's entries as a list; null for a null array.
     */
    public static List<Object> c(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<Object> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.opt(i));
        }
        return list;
    }

    /**
     * The string under the key; null when the key is missing, null, empty or the text "null".
     */
    public static String i(String key, JSONObject json) {
        Object value = json.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        String text = value.toString();
        return text.isEmpty() || "null".equals(text) ? null : text;
    }
}
