package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler that runs measurement and tag work on a looper. The int tells which part of the
 * service owns it, for traces.
 */
public final class h0_2 extends Handler {
    public final int a;

    /**
     * A handler for posted runnables; the flag tells whether it was made for asynchronous use.
     */
    public final boolean b;

    public h0_2(Looper looper, int owner, boolean async) {
        super(looper);
        this.a = owner;
        this.b = async;
    }

    /**
     * A handler whose messages go to the callback.
     */
    public h0_2(Looper looper, Handler.Callback callback, int owner) {
        super(looper, callback);
        this.a = owner;
        this.b = false;
    }
}
