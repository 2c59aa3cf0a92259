package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * Supplies the y8_2 flag group.
 */
public final class w8 {
    public static final Supplier<y8_2> b = y8_2::new;

    private w8() {
    }

    /**
     * The y8_2 flag group.
     */
    public static y8_2 a() {
        return b.get();
    }
}
