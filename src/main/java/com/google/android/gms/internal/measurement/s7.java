package com.google.android.gms.internal.measurement;

/**
 * Supplies the u7_2 flag group: b.a.a is the group.
 */
public final class s7 {
    public static final l7_2.Source b = new l7_2.Source(new u7_2());

    private s7() {
    }
}
