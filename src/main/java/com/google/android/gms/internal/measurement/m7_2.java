package com.google.android.gms.internal.measurement;

/**
 * Supplies the n7_2 flag group: b.a.a is the group.
 */
public final class m7_2 {
    public static final l7_2.Source b = new l7_2.Source(new n7_2());

    private m7_2() {
    }
}
