package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Receives the analytics events that the measurement service reports, across the service binder.
 */
public interface s0 {

    /**
     * One event: when it happened, its parameters, where it came from and its name.
     */
    void a(long timestamp, Bundle params, String origin, String name) throws RemoteException;
}
