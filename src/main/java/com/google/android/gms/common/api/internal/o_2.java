package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/**
 * A call to a connected Play services client that reports its outcome through the completion
 * source.
 */
public interface o_2<A, B> {

    void accept(A client, B completionSource) throws RemoteException;
}
