package mapdelegates;

import android.os.IBinder;

import binder.RemoteProxy;

/**
 * Binder calls to a polyline on the map in the map service.
 */
public final class PolylineDelegateProxy extends RemoteProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolylineDelegate";

    public PolylineDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
