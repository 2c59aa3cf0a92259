package com.google.android.gms.internal.measurement;

/**
 * Supplies the a8_2 flag group: b.a.a is the group.
 */
public final class y7_2 {
    public static final l7_2.Source b = new l7_2.Source(new a8_2());

    private y7_2() {
    }
}
