package mapdelegates;

import android.os.IBinder;

import binder.RemoteProxy;

/**
 * Binder calls to a marker on the map in the map service.
 */
public final class MarkerDelegateProxy extends RemoteProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public MarkerDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
