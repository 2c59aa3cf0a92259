package com.google.firebase.messaging;

/**
 * Four mutable slots shared by a component and its helpers. What each slot holds is up to the
 * owner; the users cast them back.
 */
public final class p_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public p_2() {
    }

    public p_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
