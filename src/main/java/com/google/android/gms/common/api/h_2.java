package com.google.android.gms.common.api;

import android.os.Looper;

/**
 * Settings of a client to a Play services API: how failed statuses become exceptions, and the
 * looper that delivers results.
 */
public final class h_2 {
    /** Default settings: the default status mapping, results on the main looper. */
    public static final h_2 c = new h_2(null, Looper.getMainLooper());

    /** Turns a failed status into an exception; null means the default mapping. */
    public final Object a;
    public final Looper b;

    public h_2(Object mapper, Looper looper) {
        this.a = mapper;
        this.b = looper;
    }
}
