package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * Supplies the main group of measurement flags.
 */
public final class j7_2 {
    public static final Supplier<l7_2> b = l7_2::new;

    private j7_2() {
    }
}
