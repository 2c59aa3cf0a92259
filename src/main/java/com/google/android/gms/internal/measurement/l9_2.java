package com.google.android.gms.internal.measurement;

/**
 * Supplies the m9_2 flag group: b.a.a is the group.
 */
public final class l9_2 {
    public static final l7_2.Source b = new l7_2.Source(new m9_2());

    private l9_2() {
    }
}
