package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.ArrayList;
import java.util.function.BiFunction;

import app.json.JsonArrayNode;

/**
 * Reading a list of entries from a JSON array.
 */
public final class t9_2 {
    private t9_2() {
    }

    /**
     * The entries read one by one: the reader gets the array and an index. Entries the reader
     * returns null for are left out.
     */
    public static ArrayList<Object> e(JsonArrayNode array, BiFunction<Object, Object, ?> reader) {
        ArrayList<Object> entries = new ArrayList<>();
        for (int i = 0; i < array.items.size(); i++) {
            Object entry = reader.apply(array, i);
            if (entry != null) {
                entries.add(entry);
            }
        }
        return entries;
    }

    /** The same with an Rx reader (p60.c_2); an error the reader throws is passed on unchecked. */
    public static ArrayList<Object> e(JsonArrayNode array, p60.c_2 reader) {
        return e(array, (BiFunction<Object, Object, Object>) (items, index) -> {
            try {
                return reader.apply(items, index);
            } catch (RuntimeException error) {
                throw error;
            } catch (Throwable error) {
                throw new IllegalStateException(error);
            }
        });
    }
}
