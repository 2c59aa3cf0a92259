package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.function.BiFunction;

import json.JsonArray;

/**
 * Argument checks and reading of JSON arrays.
 */
public final class e4_2 {
    private e4_2() {
    }

    /**
     * Fails with the name when the value is null.
     */
    public static void h(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /**
     * The array's elements read one by one: the reader gets the array and an index. Nulls the
     * reader returns are left out; a null array gives an empty list.
     */
    public static ArrayList<Object> m(JsonArray array, BiFunction<Object, Object, ?> reader) {
        ArrayList<Object> values = new ArrayList<>();
        if (array == null) {
            return values;
        }
        int size = array.items.size();
        for (int i = 0; i < size; i++) {
            Object value = reader.apply(array, i);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }
}
