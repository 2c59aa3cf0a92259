package mapdelegates;

import android.os.IBinder;

import binder.RemoteProxy;

/**
 * Binder calls to a circle on the map in the map service.
 */
public final class CircleDelegateProxy extends RemoteProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ICircleDelegate";

    public CircleDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
