package com.google.android.gms.common.api.internal;

/**
 * The registration of a listener with a Play services client, as it is filled in and then built
 * (d()): a is the method id, b whether the registration is kept across reconnects, c the register
 * call, d the unregister call, e the listener handle.
 */
public final class m {
    public final int kind;
    public int a;
    public boolean b;
    public Object c;
    public Object d;
    public Object e;

    public m(int kind) {
        this.kind = kind;
    }

    /** The finished registration; the register call and the listener handle must be set. */
    public m d() {
        if (c == null) {
            throw new IllegalArgumentException("Must set register function");
        }
        if (e == null) {
            throw new IllegalArgumentException("Must set holder");
        }
        return this;
    }
}
