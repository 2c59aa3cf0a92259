package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.net.Uri;

import java.util.HashMap;

/**
 * Query parameters of links.
 */
public final class pe_2 {
    private pe_2() {
    }

    /**
     * The query parameters of the link, name to decoded value; the first value wins for a
     * repeated name. Text without a "?" is read as the query itself, and empty text gives an
     * empty map.
     */
    public static HashMap<String, String> b(String link) {
        HashMap<String, String> values = new HashMap<>();
        if (link == null || link.isEmpty()) {
            return values;
        }
        Uri uri = Uri.parse(link.contains("?") ? link : "query://link/?" + link);
        for (String name : uri.getQueryParameterNames()) {
            values.put(name, uri.getQueryParameter(name));
        }
        return values;
    }
}
