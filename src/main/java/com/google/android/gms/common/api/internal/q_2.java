package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Builds a one-shot API call from a remote call, the features it needs and its method key.
 */
public final class q_2 {
    /** Features the service must offer; null for none. */
    public Feature[] b;
    /** Whether missing features are installed on demand. */
    public boolean c = true;
    /** Key that identifies the method in logs. */
    public int d;
    /** The call itself. */
    public o_2 e;

    public static q_2 b() {
        return new q_2();
    }

    /**
     * The call; the remote call must be set.
     */
    public TaskApiCall<Api.AnyClient, Object> a() {
        if (e == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        o_2 call = e;
        return new TaskApiCall<Api.AnyClient, Object>(b, b != null && c, d) {
            @Override
            @SuppressWarnings("unchecked")
            protected void doExecute(Api.AnyClient client, TaskCompletionSource<Object> source) throws RemoteException {
                call.accept(client, source);
            }
        };
    }
}
