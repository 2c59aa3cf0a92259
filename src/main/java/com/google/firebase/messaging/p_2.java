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

    /**
     * For a drivers-control holder (a: its DriversControlService, c: enabled, d: loading): asks
     * the server to turn the layer on or off. d is true while the request runs; c takes the new
     * value once the server has accepted it.
     */
    public m60.a_2 q(boolean active) {
        m70.b_2 enabled = (m70.b_2) c;
        m70.b_2 loading = (m70.b_2) d;
        return m60.a_2.from(((app.drivers.DriversControlService) a).setActive(active).rx()
                .doOnSubscribe(subscription -> loading.onNext(true))
                .doOnComplete(() -> enabled.onNext(active))
                .doFinally(() -> loading.onNext(false)));
    }
}
