package com.google.android.gms.internal.measurement;

/**
 * The result of a statement that leaves a block early (return, break or continue), with the value
 * it carries. A block stops at the first one.
 */
public final class f_2 implements n_2 {
    public final String a;
    public final n_2 b;

    public f_2(String kind, n_2 value) {
        this.a = kind;
        this.b = value;
    }
}
